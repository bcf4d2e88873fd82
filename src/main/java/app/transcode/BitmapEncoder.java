/*
 * Transcodes a Bitmap resource into encoded bytes. It compresses the bitmap as JPEG at quality 100
 * into an in-memory stream, calls d() on the source resource, and wraps the resulting byte array
 * in a b_2 resource.
 */
package app.transcode;

import android.graphics.Bitmap;

import b7.u_2;

import j7.b_2;

import java.io.ByteArrayOutputStream;

import com.bumptech.glide.load.Options;

public class BitmapEncoder implements ResourceTranscoder<Bitmap, byte[]> {
   /**
    * 100 is the highest quality that Bitmap.compress accepts.
    */
   public final int quality = 100;
   public final Bitmap.CompressFormat format;

   @Override
   public u_2<byte[]> transcode(u_2<Bitmap> toTranscode, Options options) {
      ByteArrayOutputStream os = new ByteArrayOutputStream();
      Bitmap bitmap = (Bitmap)toTranscode.get();
      Bitmap.CompressFormat format = this.format;
      int quality = this.quality;
      bitmap.compress(format, quality, os);
      toTranscode.d();
      return new b_2(os.toByteArray());
   }

   public BitmapEncoder() {
      super();
      Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
      this.format = format;
   }
}
