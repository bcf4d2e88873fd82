package app.request;

import load.ErrorNotifier;

public class RequestOptions extends RequestOptionsBase<RequestOptions> {

    /** Creates options with the given notifier applied. */
    public static RequestOptions of(ErrorNotifier target) {
        return new RequestOptions().setErrorNotifier(target);
    }
}
