/*
 * Holds a decoded code, data and message with value-based equals, hashCode and toString. The
 * no-arg constructor delegates with mask 7, so all three fields get defaults. The four-argument
 * constructor substitutes the defaults first, then passes each resulting value to u.d_2.k before
 * assigning it.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import app.model3.ToStringHelper;

public final class StoreAvailableResponseModel {

    @SerializedName("code")
    public final String code;

    @SerializedName("data")
    public final StoreAvailableData data;

    @SerializedName("message")
    public final String message;

    public StoreAvailableResponseModel() {
        // 7 is 1|2|4, so all three nulls are replaced: code and message by empty strings and data
        // by new StoreAvailableData(null, 1).
        this(null, null, null, 7);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof StoreAvailableResponseModel) {
                StoreAvailableResponseModel storeAvailableResponseModel = (StoreAvailableResponseModel) obj;
                // Compares code, data and message in the order hashCode folds them.
                if (u.d_2.b(this.code, storeAvailableResponseModel.code) && u.d_2.b(this.data, storeAvailableResponseModel.data) && u.d_2.b(this.message, storeAvailableResponseModel.message)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        String str = this.code;
        // With all three fields null, the result is (0 * 31 + 0) * 31 + 0 = 0.
        int iHashCode = (str != null ? str.hashCode() : 0) * 31;
        StoreAvailableData storeAvailableData = this.data;
        int iHashCode2 = (iHashCode + (storeAvailableData != null ? storeAvailableData.hashCode() : 0)) * 31;
        String str2 = this.message;
        return iHashCode2 + (str2 != null ? str2.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sbA = new StringBuilder("StoreAvailableResponseModel(code=");
        sbA.append(this.code);
        sbA.append(", data=");
        sbA.append(this.data);
        sbA.append(", message=");
        // The message and the closing parenthesis are handed to ToStringHelper.finish, and its
        // result is returned.
        return ToStringHelper.finish(sbA, this.message, ")");
    }

    // Each set bit in i replaces the matching argument with its default value.
    public StoreAvailableResponseModel(String str, StoreAvailableData storeAvailableData, String str2, int i) {
        // Example: i = 2 keeps code and message as passed and replaces only data; i = 0 keeps all
        // three arguments.
        if ((i & 1) != 0) {
            str = "";
        }
        if ((i & 2) != 0) {
            storeAvailableData = new StoreAvailableData(null, 1);
        }
        if ((i & 4) != 0) {
            str2 = "";
        }
        // These calls see the values after substitution, so a null argument whose bit is set does
        // not reach them.
        u.d_2.k(str, "code");
        u.d_2.k(storeAvailableData, "data");
        u.d_2.k(str2, "message");
        this.code = str;
        this.data = storeAvailableData;
        this.message = str2;
    }
}
