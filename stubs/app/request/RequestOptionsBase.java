package app.request;

import com.bumptech.glide.request.BaseRequestOptions;
import load.ErrorNotifier;

/** Hand-on: the renamed name of Glide's BaseRequestOptions. */
public abstract class RequestOptionsBase<T extends RequestOptionsBase<T>> extends BaseRequestOptions<T> {
    public T setErrorNotifier(ErrorNotifier key) {
        return signature(key);
    }
}
