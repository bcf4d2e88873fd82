package imaging;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;

/**
 * Prepares a picked or captured picture for cropping: scales it down and turns it upright.
 */
public final class AmountUtil {
    public static final int MAX_SIDE = 1024;

    public final Activity activity;

    public AmountUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * Scales the bitmap so its longer side is at most MAX_SIDE, keeping its proportions.
     */
    public Bitmap scaleBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int longer = Math.max(width, height);
        if (longer <= MAX_SIDE) {
            return bitmap;
        }
        float ratio = MAX_SIDE / (float) longer;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * ratio)), Math.max(1, Math.round(height * ratio)), true);
    }

    /**
     * Rotates the bitmap by the orientation the file at path records; a file without one is
     * returned as it is.
     */
    public Bitmap rotateBitmap(Bitmap bitmap, String path) {
        int degrees = 0;
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                degrees = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                degrees = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                degrees = 270;
            }
        } catch (IOException e) {
            degrees = 0;
        }
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
