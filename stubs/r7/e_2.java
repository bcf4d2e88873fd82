package r7;

/** Hand-on: the other renamed name of Glide's RequestOptions. */
public class e_2 extends app.request.e_2 {
}
