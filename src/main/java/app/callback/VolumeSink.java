/*
 * Callback with one method receiving a tagged PrivacyPolicyResponse and no error path.
 */
package app.callback;

import app.model3.PrivacyPolicyResponse;

public interface VolumeSink {
    void acceptVolume(PrivacyPolicyResponse volume, String tag);
}
