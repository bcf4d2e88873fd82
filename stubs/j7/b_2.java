package j7;

/** Hand-on: the renamed name of Glide's BytesResource. */
public class b_2 extends com.bumptech.glide.load.resource.bytes.BytesResource implements b7.u_2<byte[]> {
    public b_2(byte[] bytes) {
        super(bytes);
    }
}
