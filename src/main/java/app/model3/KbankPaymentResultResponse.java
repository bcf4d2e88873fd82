/*
 * Holds the "redirect_url" and "status" members of a payment result reply, mapped by Gson's
 * SerializedName, with value equality, hashing and a text form over those two strings. The
 * no-argument constructor is the only one. It sets both fields to "" after passing each to d_2.k
 * with its name.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import u.d_2;

public final class KbankPaymentResultResponse {
    @SerializedName("redirect_url")
    public final String redirectUrl;
    @SerializedName("status")
    public final String paymentStatus;

    public KbankPaymentResultResponse() {
        d_2.k("", "redirectUrl");
        d_2.k("", "status");
        this.redirectUrl = "";
        this.paymentStatus = "";
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof KbankPaymentResultResponse) {
                KbankPaymentResultResponse kbankPaymentResultResponse = (KbankPaymentResultResponse) obj;
                if (d_2.b((Object) this.redirectUrl, (Object) kbankPaymentResultResponse.redirectUrl) && d_2.b((Object) this.paymentStatus, (Object) kbankPaymentResultResponse.paymentStatus)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.redirectUrl;
        int i = 0;
        // The hash is 31 times the redirect hash plus the status hash. With the default "" values
        // both parts are 0, so the result is 0.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.paymentStatus;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        // The text form is labelled KbankPaymentResultResponseModel and shows paymentStatus under
        // the name status.
        return "KbankPaymentResultResponseModel(redirectUrl=" + this.redirectUrl + ", status=" + this.paymentStatus + ")";
    }
}
