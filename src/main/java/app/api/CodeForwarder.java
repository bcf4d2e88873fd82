/*
 * Passes a RemoveOrderProductListResponseModel received by f to the FileHeaderSink's acceptHeader,
 * along with the code and text fixed at construction.
 */
package app.api;

import app.callback.FileHeaderSink;
import app.model3.RemoveOrderProductListResponseModel;

@SuppressWarnings("all")
public final class CodeForwarder extends mf.i_2 implements lf.l_2 {
    public final FileHeaderSink presenter;
    public final int code;
    public final String text;

    public CodeForwarder(FileHeaderSink FileHeaderSink, int i, String str) {
        super(1);
        this.presenter = FileHeaderSink;
        this.code = i;
        this.text = str;
    }

    @Override
    public Object f(Object o) {
        // The argument must be a RemoveOrderProductListResponseModel or null; any other type makes
        // this cast throw ClassCastException out of f.
        RemoveOrderProductListResponseModel coreDefaultSlotResponseModel = (RemoveOrderProductListResponseModel) o;
        presenter.acceptHeader(coreDefaultSlotResponseModel, code, text);
        return bf.q_2.a;
    }
}
