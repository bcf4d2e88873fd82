/*
 * Holds a bi.e0_2 request as a zh.b_2; a returns request.b.j from it.
 */
package app.api;

public class SignedRequestHolder implements zh.b_2 {
  public bi.e0_2 request;

  public String a() {
    String url;
    url = this.request.b.j;
    return url;
  }

  public SignedRequestHolder(bi.e0_2 request) {
    this.request = request;
  }
}
