/*
 * Holds a user id together with a provider name, provider id and provider photo as a request body,
 * under the JSON keys in its SerializedName annotations. It is not Parcelable, and all four fields
 * are public and non-final, so callers can change them after construction. Both constructors end
 * in the mask constructor, which resolves defaults before the d_2.k calls and the assignments.
 * equals, hashCode and toString cover the same four fields in declaration order.
 */
package app.checkout.model;

import com.google.gson.annotations.SerializedName;
import u.d_2;

public final class SyncAccountRequestModel {

    /**
     * Because these fields are mutable and feed equals and hashCode, reassigning one on an
     * instance held in a hash-based collection leaves that instance under its old hash.
     */
    @SerializedName("user_id")
    public String userId;
    @SerializedName("provider")
    public String provider;
    @SerializedName("provider_id")
    public String providerId;
    @SerializedName("provider_photo")
    public String providerPhoto;

    public SyncAccountRequestModel() {
        // 15 is 1+2+4+8, which sets all four mask bits. The nulls are replaced, and every field
        // starts as the empty string.
        this(null, null, null, null, 15);
    }

    // A set bit in mask selects the empty-string default for that field
    public SyncAccountRequestModel(
            String userId,
            String provider,
            String providerId,
            String providerPhoto,
            int mask) {
        // Each field becomes "" when its bit is set and the passed value otherwise. resolvedPhoto
        // starts as the passed value, so only its set branch is written out. Example: mask 5 (bits 1 and 4) selects ""
        // for userId and providerId only.
        String resolvedPhoto = providerPhoto;
        String resolvedUserId;
        if ((mask & 1) != 0) {
            resolvedUserId = "";
        } else {
            resolvedUserId = userId;
        }
        String resolvedProvider;
        if ((mask & 2) != 0) {
            resolvedProvider = "";
        } else {
            resolvedProvider = provider;
        }
        String resolvedProviderId;
        if ((mask & 4) != 0) {
            resolvedProviderId = "";
        } else {
            resolvedProviderId = providerId;
        }
        if ((mask & 8) != 0) {
            resolvedPhoto = "";
        }
        // The d_2.k calls run on the resolved values, after the mask has been applied, so an
        // argument whose bit is set never reaches d_2.k. With mask 15, all four calls receive
        // empty strings.
        d_2.k(resolvedUserId, "userId");
        d_2.k(resolvedProvider, "provider");
        d_2.k(resolvedProviderId, "providerId");
        d_2.k(resolvedPhoto, "providerPhoto");
        this.userId = resolvedUserId;
        this.provider = resolvedProvider;
        this.providerId = resolvedProviderId;
        this.providerPhoto = resolvedPhoto;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SyncAccountRequestModel) {
                SyncAccountRequestModel syncAccountRequestModel = (SyncAccountRequestModel) other;
                // Two instances are equal only when all four d_2.b calls return true, checked in
                // field order and stopping at the first false.
                if (d_2.b(this.userId, syncAccountRequestModel.userId) && d_2.b(this.provider, syncAccountRequestModel.provider) && d_2.b(this.providerId, syncAccountRequestModel.providerId) && d_2.b(this.providerPhoto, syncAccountRequestModel.providerPhoto)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.userId;
        int i = 0;
        // The result is ((userHash*31 + providerHash)*31 + providerIdHash)*31 + photoHash, with
        // null counting as 0. Example: provider "a" (hash 97) with the other three fields empty
        // gives 97*31*31 = 93217.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        str = this.provider;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.providerId;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.providerPhoto;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        // Fields print in declaration order; StringBuilder.append writes a null field as the text
        // null.
        sb.append("SyncAccountRequestModel(userId=");
        sb.append(this.userId);
        sb.append(", provider=");
        sb.append(this.provider);
        sb.append(", providerId=");
        sb.append(this.providerId);
        sb.append(", providerPhoto=");
        sb.append(this.providerPhoto);
        sb.append(")");
        return sb.toString();
    }
}
