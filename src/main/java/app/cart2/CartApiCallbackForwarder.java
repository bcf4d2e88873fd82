/*
 * Adapts the SessionSink, YamlSink and SegmentSink interfaces onto one CartApiCallback, so a
 * single listener receives results from several cart API sources. Each incoming call has its
 * arguments checked and is then passed on together with its source tag. The branches on tag values
 * all forward the same arguments, so the listener sees identical behavior for every source. The
 * context and view given at construction are held alongside the callback.
 */
package app.cart2;

import android.content.Context;
import android.view.View;

import app.callback.SegmentSink;
import app.callback.SessionSink;
import app.callback.YamlSink;
import app.model3.TokenModel;
import app.model3.NotificationEvent;
import app.model3.UpdateShippingAndBillingAddressResponse;

import util.Intrinsics;

public final class CartApiCallbackForwarder implements SessionSink, YamlSink, SegmentSink {
    public final Context context;
    public final View view;
    /**
     * Receives every forwarded call; a null callback would make each forwarding method throw.
     */
    public final CartApiCallback callback;

    public CartApiCallbackForwarder(Context context2, View view2, CartApiCallback callback2) {
        this.context = context2;
        this.view = view2;
        this.callback = callback2;
    }

    /**
     * Plain log lines become detail reports with an empty code, e.g. logInfo("done",
     * "CreateCartApi") becomes reportDetail2("done", "", "CreateCartApi").
     */
    @Override
    public void logInfo(String message, String from) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(from, "tag");
        if (Intrinsics.areEqual(from, "TokenAuthCreateCartApi")) {
            this.callback.reportDetail2(message, "", from);
        } else if (Intrinsics.areEqual(from, "CreateCartApi")) {
            this.callback.reportDetail2(message, "", from);
        } else {
            this.callback.reportDetail2(message, "", from);
        }
    }

    /**
     * The token model is not checked for null, so a null resource reaches onTokenAuthCartCreated
     * as is.
     */
    @Override
    public void acceptSession(TokenModel resource, String from) {
        Intrinsics.checkNotNullParameter(from, "tag");
        if (Intrinsics.areEqual(from, "TokenAuthCreateCartApi")) {
            this.callback.onTokenAuthCartCreated(resource, from);
        } else {
            this.callback.onTokenAuthCartCreated(resource, from);
        }
    }

    @Override
    public void acceptSegment(UpdateShippingAndBillingAddressResponse json, String from) {
        Intrinsics.checkNotNullParameter(from, "tag");
        // A null response is dropped silently, so onShippingAddressUpdated is only ever called
        // with a non-null body.
        if (json != null) {
            if (Intrinsics.areEqual(from, "UpdateShippingAddressApi")) {
                this.callback.onShippingAddressUpdated(json, from);
            } else {
                this.callback.onShippingAddressUpdated(json, from);
            }
        }
    }

    /**
     * Failures reported without a source reach the callback with an empty tag, which sets them
     * apart from reportError calls that carry one.
     */
    @Override
    public void reportFailure(Throwable throwable) {
        callback.reportError(throwable, "");
    }

    @Override
    public void reportError(Throwable throwable, String from) {
        Intrinsics.checkNotNullParameter(from, "tag");
        if (Intrinsics.areEqual(from, "CreateCartApi")) {
            this.callback.reportError(throwable, from);
        } else if (Intrinsics.areEqual(from, "UpdateShippingAddressApi")) {
            this.callback.reportError(throwable, from);
        } else {
            this.callback.reportError(throwable, from);
        }
    }


    @Override
    public void reportNote(String from) {
        Intrinsics.checkNotNullParameter(from, "tag");
        if (Intrinsics.areEqual(from, "TokenAuthCreateCartApi")) {
            this.callback.reportNote(from);
        } else if (Intrinsics.areEqual(from, "CreateCartApi")) {
            this.callback.reportNote(from);
        } else {
            this.callback.reportNote(from);
        }
    }

    @Override
    public void reportWarning(String from) {
        Intrinsics.checkNotNullParameter(from, "tag");
        if (Intrinsics.areEqual(from, "TokenAuthCreateCartApi")) {
            this.callback.reportWarning(from);
        } else {
            this.callback.reportWarning(from);
        }
    }

    /**
     * Unlike logInfo, the caller's error code is passed through instead of being replaced with an
     * empty string.
     */
    @Override
    public void reportDetail2(String message, String errorCode, String from) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(errorCode, "code");
        Intrinsics.checkNotNullParameter(from, "tag");
        if (Intrinsics.areEqual(from, "TokenAuthCreateCartApi")) {
            this.callback.reportDetail2(message, errorCode, from);
        } else {
            this.callback.reportDetail2(message, errorCode, from);
        }
    }

    @Override
    public void acceptYaml(NotificationEvent event, String from) {
        Intrinsics.checkNotNullParameter(from, "tag");
        if (Intrinsics.areEqual(from, "CreateCartApi")) {
            this.callback.acceptYaml(event, from);
        } else {
            this.callback.acceptYaml(event, from);
        }
    }
}
