/*
 * Casts a successful result to a List and hands it to BatchSummarySink.acceptBatch; no
 * ApiConnection is held, so no tag is sent.
 */
package app.api;

import app.callback.BatchSummarySink;

import java.util.List;

public final class ForwardBatchList extends mf.i_2 implements lf.l_2 {
    public final BatchSummarySink listener;

    @Override
    public Object f(Object obj) {
        // A raw List, so its element type is not checked here.
        List list = (List) obj;
        this.listener.acceptBatch(list);
        return bf.q_2.a;
    }

    public ForwardBatchList(BatchSummarySink batchSummarySink) {
        super(1);
        this.listener = batchSummarySink;
    }
}
