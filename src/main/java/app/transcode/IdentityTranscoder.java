/*
 * A transcoder that returns its input resource unchanged; the shared IDENTITY instance holds no
 * state, so it serves any type.
 */
package app.transcode;

import b7.u_2;

import com.bumptech.glide.load.Options;

public class IdentityTranscoder<Z> implements ResourceTranscoder<Z, Z> {
   public static final IdentityTranscoder<?> IDENTITY = new IdentityTranscoder();

   @Override
   public u_2<Z> transcode(u_2<Z> toTranscode, Options options) {
      return toTranscode;
   }
}
