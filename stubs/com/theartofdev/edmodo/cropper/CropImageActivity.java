package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for Android-Image-Cropper's crop screen (not served). It shows the picked image with the
 * library's default crop window (the image less the options' padding ratio on each side); "Crop" cuts
 * that area out for real, writes it as a JPEG into the cache folder and hands back its file Uri, as the
 * library does. Back cancels.
 */
public class CropImageActivity extends Activity {
    private Bitmap source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        Bundle bundle = getIntent().getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE);
        Uri uri = bundle == null ? null : (Uri) bundle.getParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE);
        CropImageOptions options = bundle == null ? null : (CropImageOptions) bundle.getParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS);
        final CropImageOptions crop = options == null ? new CropImageOptions() : options;
        try (InputStream in = uri == null ? null : getContentResolver().openInputStream(uri)) {
            source = in == null ? null : BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            source = null;
        }
        // When the image cannot be read, the screen closes as cancelled, where the library returns
        // its error result code with the exception.
        if (source == null) {
            finish();
            return;
        }
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(this);
        image.setId(getResources().getIdentifier("cropImageView", "id", getPackageName()));
        image.setImageBitmap(source);
        page.addView(image);
        Button cropButton = new Button(this);
        cropButton.setId(getResources().getIdentifier("crop_image_menu_crop", "id", getPackageName()));
        cropButton.setText("Crop");
        cropButton.setOnClickListener(v -> cropAndFinish(crop));
        page.addView(cropButton);
        setContentView(page);
    }

    private void cropAndFinish(CropImageOptions options) {
        // The cut is always the starting window, which cannot be moved here as in the library; for
        // example, a 1000×800 image with ratio 0.1 gives left 100, top 80 and an 800×640 cut.
        int left = Math.round(source.getWidth() * options.initialCropWindowPaddingRatio);
        int top = Math.round(source.getHeight() * options.initialCropWindowPaddingRatio);
        Bitmap cropped = Bitmap.createBitmap(source, left, top, source.getWidth() - 2 * left, source.getHeight() - 2 * top);
        try {
            File out = File.createTempFile("cropped", ".jpg", getCacheDir());
            try (FileOutputStream stream = new FileOutputStream(out)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, options.outputCompressQuality, stream);
            }
            setResult(RESULT_OK, new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(Uri.fromFile(out))));
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
