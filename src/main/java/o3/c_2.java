package o3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

/**
 * Map-marker icons made from drawable resources (mode 0; the same drawing as
 * BarcodeEncoder.createBitmapDescriptor).
 */
public class c_2 {
    public final int mode;

    public c_2(int mode) {
        this.mode = mode;
    }

    /** Draws the drawable at its intrinsic size into an ARGB_8888 bitmap and makes a marker icon of it. */
    public BitmapDescriptor d(Context context, int drawableId) {
        Drawable drawable = context.getDrawable(drawableId);
        if (drawable == null) {
            throw new NullPointerException("drawable " + drawableId);
        }
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        drawable.draw(new Canvas(bitmap));
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }
}
