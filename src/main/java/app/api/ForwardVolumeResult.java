/*
 * Passes a successful result on to a VolumeSink: f casts it to PrivacyPolicyResponse and calls
 * acceptVolume with the owner's tag.
 */
package app.api;

import app.callback.VolumeSink;
import app.model3.PrivacyPolicyResponse;

public final class ForwardVolumeResult extends mf.i_2 implements lf.l_2 {
    public final ApiConnection owner;
    public final VolumeSink listener;

    @Override
    public Object f(Object obj) {
        // A non-null value of another type throws ClassCastException here; null is passed on.
        PrivacyPolicyResponse privacyPolicyResponse = (PrivacyPolicyResponse) obj;
        this.listener.acceptVolume(privacyPolicyResponse, this.owner.tag);
        return bf.q_2.a;
    }

    public ForwardVolumeResult(ApiConnection apiConnection, VolumeSink volumeSink) {
        super(1);
        this.owner = apiConnection;
        this.listener = volumeSink;
    }
}
