/*
 * Groups several unrelated callbacks behind one object tagged with an int mode. c turns text at
 * the context position into codewords, and h picks a handler object from the mode and an int code.
 * j writes a buffer taken from obj to a file, and its failure log speaks of GIF data. b copies a
 * byte range, and createBitmapDescriptor rasterizes a drawable into a la.a_2. Only h reads mode;
 * the other methods use their arguments alone.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.RemoteException;
import android.util.Log;

import b7.u_2;

import com.bumptech.glide.load.EncodeStrategy;

import ja.f5_2;
import ja.g5_2;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class BarcodeEncoder implements o6.i_2, o6.j_2, q6.c_2, r6.g_2, y6.g_2, g5_2, ld.b_2 {
    public int mode;

    public BarcodeEncoder(int i) {
        this.mode = i;
    }

    @Override
    public boolean a(p6.a_2 state) {
        return state.e <= state.b();
    }

    @Override
    public void c(ld.c_2 encoderContext) {
        String message = encoderContext.a;
        int position = encoderContext.f;
        int length = message.length();
        int digitCount = 0;
        // count the consecutive digits at the current position
        while (true) {
            if (position < length) {
                char charAt = message.charAt(position);
                if (d.d_2.p(charAt) && position < length) {
                    digitCount++;
                    position++;
                    if (position >= length) {
                        break;
                    }
                } else {
                    break;
                }
            } else {
                break;
            }
        }
        // A run of two or more such characters is consumed as a pair. For '4' then '7' the
        // appended value is 4*10+7+130 = 177, and f advances by two.
        if (digitCount >= 2) {
            char first = encoderContext.a.charAt(encoderContext.f);
            char second = encoderContext.a.charAt(encoderContext.f + 1);
            if (d.d_2.p(first) && d.d_2.p(second)) {
                // two digits are packed into a single codeword
                encoderContext.e.append((char) (((second - '0') + ((first - '0') * 10)) + 130));
                encoderContext.f += 2;
                return;
            }
            throw new IllegalArgumentException("not digits: " + first + second);
        }
        // Otherwise d.d_2.v decides on a mode switch. A result from 1 to 5 appends that mode's
        // marker character, records the mode in g and consumes no input. Any other non-zero result
        // throws.
        int currentChar = encoderContext.b();
        int encodingMode = d.d_2.v(encoderContext.a, encoderContext.f, 0);
        if (encodingMode != 0) {
            if (encodingMode == 1) {
                encoderContext.e.append('\u00e6');
                encoderContext.g = 1;
            } else if (encodingMode == 2) {
                encoderContext.e.append('\u00ef');
                encoderContext.g = 2;
            } else if (encodingMode == 3) {
                encoderContext.e.append('\u00ee');
                encoderContext.g = 3;
            } else if (encodingMode == 4) {
                encoderContext.e.append('\u00f0');
                encoderContext.g = 4;
            } else if (encodingMode == 5) {
                encoderContext.e.append('\u00e7');
                encoderContext.g = 5;
            } else {
                throw new IllegalStateException("Illegal mode: ".concat(String.valueOf(encodingMode)));
            }
            return;
        }
        // A character accepted by d.d_2.r takes two codewords: a prefix and its value minus 127,
        // so 200 gives 73. Other characters are written as their value plus one, so 65 gives 66.
        if (d.d_2.r((char) currentChar)) {
            encoderContext.e.append('\u00eb');
            encoderContext.e.append((char) ((currentChar - 128) + 1));
            encoderContext.f++;
            return;
        }
        encoderContext.e.append((char) (currentChar + 1));
        encoderContext.f++;
    }

    /**
     * Draws the drawable at its intrinsic size into a new ARGB_8888 bitmap and passes it to the
     * factory in d.j_2.a. Bitmap.createBitmap rejects a width or height of zero or less, so a
     * drawable with no intrinsic size makes this throw.
     */
    public la.a_2 createBitmapDescriptor(Context context, int drawableId) {
        Object ignored = z.a_2.a;
        Drawable drawable = context.getDrawable(drawableId);
        if (drawable == null) {
            u.d_2.o();
            throw null;
        }
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.draw(canvas);
        try {
            ia.c_2 factory = d.j_2.a;
            d.i_2.i(factory, "IBitmapDescriptorFactory is not initialized");
            return new la.a_2(factory.zza(bitmap), 1);
        } catch (RemoteException e) {
            throw new na.c_2(e);
        }
    }

    @Override
    public boolean f(p6.a_2 state) {
        return state.h + state.a > state.c() && state.h > state.a();
    }

    @Override
    public o6.i_2 h(int i) {
        // With mode 2, the values i = 2, 4, 5, 6 give u.d_2(2), vf.f_2(2), f8.h_2(2) and
        // f8.g_2(2). Otherwise they give b8.d_2(2), r8.f_2(3), f8.h_2(3) and f8.g_2(3). Any other
        // i yields a BarcodeEncoder with mode 1, whose own h uses the second set.
        switch (this.mode) {
            case 2:
                return i != 2 ? i != 4 ? i != 5 ? i != 6 ? new BarcodeEncoder(1) : new f8.g_2(2) : new f8.h_2(2) : new vf.f_2(2)
                        : new u.d_2(2);
            default:
                return i != 2 ? i != 4 ? i != 5 ? i != 6 ? new BarcodeEncoder(1) : new f8.g_2(3) : new f8.h_2(3) : new r8.f_2(3)
                        : new b8.d_2(2);
        }
    }

    @Override
    public boolean j(Object obj, File file, y6.e_2 options) {
        boolean encoded = false;
        try {
            // obj must be a b7.u_2 whose get() result leads to the data. A read-only view of that
            // buffer is written to file, and true reports success.
            v7.a_2.b(((m7.c_2) ((u_2) obj).get()).c.a.a.g().asReadOnlyBuffer(), file);
            return true;
        } catch (IOException e) {
            // An IOException becomes false, with a warning logged only if the GifEncoder tag is
            // loggable at level 5.
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
            return encoded;
        }
    }

    @Override
    public void e(p6.a_2 state, List<p6.l_2> list) {
    }

    @Override
    public EncodeStrategy g(y6.e_2 options) {
        return EncodeStrategy.SOURCE;
    }

    public BarcodeEncoder(f5_2 source) {
        this.mode = 10;
        this.mode = 10;
    }

    @Override
    public byte[] b(byte[] bytes, int offset, int length) {
        // Copies from offset up to offset + length. copyOfRange pads with zeros when that end
        // passes the array, and throws when offset is negative or beyond the array.
        return Arrays.copyOfRange(bytes, offset, length + offset);
    }
}
