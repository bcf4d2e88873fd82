/*
 * Casts a successful result to StatusMessage and hands it to WidgetSink.acceptWidget; no
 * ApiConnection is held, so no tag is sent.
 */
package app.api;

import app.callback.WidgetSink;
import app.model3.StatusMessage;

public final class ForwardWidgetResult extends mf.i_2 implements lf.l_2 {
    public final WidgetSink listener;

    @Override
    public Object f(Object obj) {
        // A non-null argument of another type throws ClassCastException; null reaches the sink.
        StatusMessage statusMessage = (StatusMessage) obj;
        this.listener.acceptWidget(statusMessage);
        return bf.q_2.a;
    }

    public ForwardWidgetResult(WidgetSink widgetSink) {
        super(1);
        this.listener = widgetSink;
    }
}
