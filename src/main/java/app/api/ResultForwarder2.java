/*
 * A success callback for a geocode response: it hands the GeocodeResult, tagged with the
 * ApiConnection's tag, directly to the HttpRequestSink.
 */
package app.api;

import app.callback.HttpRequestSink;
import app.model3.GeocodeResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResultForwarder2 extends Lambda<Unit> implements Function1<GeocodeResult, Unit> {
    public final ApiConnection presenter;
    public final HttpRequestSink handler;

    @Override
    public Unit invoke(GeocodeResult p1) {
        // The tag is read from the connection at call time, not captured at construction.
        this.handler.acceptRequest(p1, this.presenter.tag);
        return Unit.INSTANCE;
    }

    public ResultForwarder2(ApiConnection apiConnection, HttpRequestSink httpRequestSink) {
        super(1);
        this.presenter = apiConnection;
        this.handler = httpRequestSink;
    }
}
