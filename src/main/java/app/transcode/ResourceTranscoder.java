/*
 * Turns a u_2 resource of type Z into a u_2 resource of type R, given Glide load Options.
 */
package app.transcode;

import b7.u_2;

import com.bumptech.glide.load.Options;

public interface ResourceTranscoder<Z, R> {
   u_2<R> transcode(u_2<Z> resource, Options options);
}
