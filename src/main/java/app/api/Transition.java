/*
 * Error callback for requests that report to a BufferSink. It parses an ErrorResponse from the
 * Throwable and logs its message through logInfo with the owner's tag, or logs an empty string
 * when the message is empty. Unlike ServerErrorCallback it shows nothing on screen. A missing
 * message or a parsing exception goes to reportError instead.
 */
package app.api;

import app.callback.BufferSink;
import app.model3.ErrorResponse;
import u.d_2;

public final class Transition extends mf.i_2 implements lf.l_2 {
    public final ApiConnection owner;
    public final BufferSink repository;

    @Override
    public final Object f(Object it) {
        Throwable it2 = (Throwable) it;
        d_2.k(it2, "it");
        try {
            ErrorResponse errorResponse = ApiConnection.getErrorResponse(this.owner, it2);
            String message = errorResponse != null ? errorResponse.message : null;
            if (message != null) {
                if (message.length() > 0) {
                    ApiConnection api2Request = this.owner;
                    d_2.k(api2Request.logTag, "tag");
                    if (errorResponse != null) {
                        message = errorResponse.message;
                    }
                    d_2.k(message, "log");
                    this.repository.logInfo(errorResponse.message, this.owner.tag);
                    // Returning here keeps the empty-message logInfo below from also running.
                    return bf.q_2.a;
                }
                this.repository.logInfo("", this.owner.tag);
            } else {
                d_2.o();
                // Throwing null raises a NullPointerException, which the catch below reports.
                throw null;
            }
        } catch (Exception e) {
            BufferSink sink = this.repository;
            Throwable fillInStackTrace = e.fillInStackTrace();
            d_2.c(fillInStackTrace, "e.fillInStackTrace()");
            sink.reportError(fillInStackTrace, this.owner.tag);
        }
        return bf.q_2.a;
    }

    public Transition(ApiConnection apiRequest, BufferSink iRequestCallback) {
        super(1);
        this.owner = apiRequest;
        this.repository = iRequestCallback;
    }
}
