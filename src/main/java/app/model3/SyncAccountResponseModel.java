/*
 * Wraps a code, a nested SyncAccountData and a message, which Gson binds from the keys code, data
 * and message. The only constructor takes no arguments. It sets code and message to empty strings
 * and data to a SyncAccountData built with mask 131071, passing each value to u.d_2.k first.
 * equals, hashCode and toString walk the three fields in that order.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;

public final class SyncAccountResponseModel {
    @SerializedName("code")
    public final String code;
    @SerializedName("data")
    public final SyncAccountData data;
    @SerializedName("message")
    public final String message;

    public SyncAccountResponseModel() {
        // The data object is created fresh for each instance, so two models never share one
        // SyncAccountData.
        SyncAccountData emptyData = new SyncAccountData(null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, 131071);
        u.d_2.k("", "code");
        u.d_2.k(emptyData, "data");
        u.d_2.k("", "message");

        code = "";
        data = emptyData;
        message = "";
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SyncAccountResponseModel) {
                SyncAccountResponseModel that = (SyncAccountResponseModel) other;
                // Returns true for the same instance, or for another SyncAccountResponseModel
                // where u.d_2.b holds for code, data and message in turn.
                if (u.d_2.b(code, that.code) && u.d_2.b(data, that.data) && u.d_2.b(message, that.message)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        String value = code;
        int codeHash;
        if (value != null) {
            codeHash = value.hashCode();
        } else {
            codeHash = 0;
        }

        // For example, code hash 1, data hash 2 and message hash 3 give (1*31 + 2)*31 + 3 = 1026,
        // with a null field counting as 0.
        int result = codeHash * 31;
        SyncAccountData dataValue = data;
        int dataHash = 0;
        if (dataValue != null) {
            dataHash = dataValue.hashCode();
        }

        result = (result + dataHash) * 31;
        value = message;
        int messageHash;
        if (value != null) {
            messageHash = value.hashCode();
        } else {
            messageHash = 0;
        }

        return result + messageHash;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("SyncAccountResponseModel(code=");
        builder.append((String) code);
        builder.append(", data=");
        // data is printed through SyncAccountData's toString via StringBuilder.append, or as null.
        builder.append((SyncAccountData) data);
        builder.append(", message=");
        builder.append((String) message);
        builder.append(")");

        return builder.toString();
    }
}
