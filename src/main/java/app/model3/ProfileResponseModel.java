/*
 * Models a profile that Gson fills from keys such as avatar_url, is_paying_customer, meta_data and
 * orders_count, nesting a BillingAddress, a ShippingAddress and a list of MetaData. Every Java
 * construction ends in the eighteen-argument constructor. There, each bit of the trailing mask
 * replaces one argument with a default: an empty string, false, 0, an empty list or a newly built
 * address. The reference values then go through u.d_2.k, and all seventeen fields are assigned.
 * equals, hashCode and toString cover the same seventeen fields in declaration order.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class ProfileResponseModel {
    @SerializedName("avatar_url")
    public final String avatarUrl;
    @SerializedName("billing")
    public final BillingAddress billing;
    @SerializedName("date_created")
    public final String dateCreated;
    @SerializedName("date_created_gmt")
    public final String dateCreatedGmt;
    @SerializedName("date_modified")
    public final String dateModified;
    @SerializedName("date_modified_gmt")
    public final String dateModifiedGmt;
    @SerializedName("email")
    public final String email;
    @SerializedName("first_name")
    public final String firstName;
    @SerializedName("id")
    public final String id;
    @SerializedName("is_paying_customer")
    public final boolean isPayingCustomer;
    @SerializedName("last_name")
    public final String lastName;
    /**
     * Declared as List<MetaData>, but the constructor takes a raw List and assigns it directly.
     */
    @SerializedName("meta_data")
    public final List<MetaData> metaData;
    @SerializedName("orders_count")
    public final int ordersCount;
    @SerializedName("role")
    public final String role;
    @SerializedName("shipping")
    public final ShippingAddress shipping;
    @SerializedName("total_spent")
    public final String totalSpent;
    @SerializedName("username")
    public final String username;

    public ProfileResponseModel() {
        // 131071 is 2^17 - 1, one bit for each of the seventeen fields, so every placeholder
        // argument, including false and 0, is replaced by its default.
        this(null, null, null, null, null, null, null, null, null, false, null, null, 0, null, null, null, null, 131071);
    }

    public ProfileResponseModel(
            String avatarUrl, BillingAddress billing, String dateCreated,
            String dateCreatedGmt, String dateModified, String dateModifiedGmt,
            String email, String firstName, String id,
            boolean isPayingCustomer, String lastName, List metaData,
            int ordersCount, String role, ShippingAddress shipping,
            String totalSpent, String username, int mask) {

        // Each set bit in mask replaces the matching argument with its default value
        avatarUrl = (mask & 1) != 0 ? "" : avatarUrl;
        // Bit value 2^n belongs to the n-th parameter counting from zero: billing is 2, metaData
        // is 2048 and username is 65536. A masked billing is built anew on each call, so two
        // default profiles never share one BillingAddress instance.
        billing = (mask & 2) != 0 ? new BillingAddress(null, null, null, null, null, null, null, null, null, null, null, 2047) : billing;
        dateCreated = (mask & 4) != 0 ? "" : dateCreated;
        dateCreatedGmt = (mask & 8) != 0 ? "" : dateCreatedGmt;
        dateModified = (mask & 16) != 0 ? "" : dateModified;
        dateModifiedGmt = (mask & 32) != 0 ? "" : dateModifiedGmt;
        email = (mask & 64) != 0 ? "" : email;
        firstName = (mask & 128) != 0 ? "" : firstName;
        id = (mask & 256) != 0 ? "" : id;
        // The primitive slots are masked too, to false and 0, which are the same values the no-arg
        // call passes anyway.
        isPayingCustomer = (mask & 512) != 0 ? false : isPayingCustomer;
        lastName = (mask & 1024) != 0 ? "" : lastName;
        // A masked metaData gets its own new ArrayList for each instance.
        metaData = (mask & 2048) != 0 ? new ArrayList<MetaData>() : metaData;
        ordersCount = (mask & 4096) != 0 ? 0 : ordersCount;
        role = (mask & 8192) != 0 ? "" : role;
        shipping = (mask & 16384) != 0 ? new ShippingAddress(null, null, null, null, null, null, null, null, null, 511) : shipping;
        totalSpent = (mask & 32768) != 0 ? "" : totalSpent;
        username = (mask & 65536) != 0 ? "" : username;

        // Every reference value reaches u.d_2.k after masking; isPayingCustomer and ordersCount
        // are primitives and skip this step.
        u.d_2.k(avatarUrl, "avatarUrl");
        u.d_2.k(billing, "billing");
        u.d_2.k(dateCreated, "dateCreated");
        u.d_2.k(dateCreatedGmt, "dateCreatedGmt");
        u.d_2.k(dateModified, "dateModified");
        u.d_2.k(dateModifiedGmt, "dateModifiedGmt");
        u.d_2.k(email, "email");
        u.d_2.k(firstName, "firstName");
        u.d_2.k(id, "id");
        u.d_2.k(lastName, "lastName");

        u.d_2.k(metaData, "metaData");
        u.d_2.k(role, "role");
        u.d_2.k(shipping, "shipping");
        u.d_2.k(totalSpent, "totalSpent");
        u.d_2.k(username, "username");

        this.avatarUrl = avatarUrl;
        this.billing = billing;
        this.dateCreated = dateCreated;
        this.dateCreatedGmt = dateCreatedGmt;
        this.dateModified = dateModified;
        this.dateModifiedGmt = dateModifiedGmt;
        this.email = email;
        this.firstName = firstName;
        this.id = id;
        this.isPayingCustomer = isPayingCustomer;
        this.lastName = lastName;
        // metaData is kept by reference, so the caller's list and this model share the same
        // contents, and later changes alter the hash too.
        this.metaData = metaData;
        this.ordersCount = ordersCount;
        this.role = role;
        this.shipping = shipping;
        this.totalSpent = totalSpent;
        this.username = username;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ProfileResponseModel) {
                ProfileResponseModel that = (ProfileResponseModel) other;
                // u.d_2.b is used for the fifteen reference fields, while isPayingCustomer and
                // ordersCount use ==; the chain stops at the first mismatch.
                if (u.d_2.b(avatarUrl, that.avatarUrl) && u.d_2.b(billing, that.billing) && u.d_2.b(dateCreated, that.dateCreated) && u.d_2.b(dateCreatedGmt, that.dateCreatedGmt) && u.d_2.b(dateModified, that.dateModified) && u.d_2.b(dateModifiedGmt, that.dateModifiedGmt) && u.d_2.b(email, that.email) && u.d_2.b(firstName, that.firstName) && u.d_2.b(id, that.id) && this.isPayingCustomer == that.isPayingCustomer && u.d_2.b(lastName, that.lastName) && u.d_2.b(metaData, that.metaData) && ordersCount == that.ordersCount && u.d_2.b(role, that.role) && u.d_2.b(shipping, that.shipping) && u.d_2.b(totalSpent, that.totalSpent) && u.d_2.b(username, that.username)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Uses the same 31-based fold as the other models over seventeen terms, with null as 0 and the
     * boolean as 1 or 0; the int arithmetic wraps on overflow.
     */
    public int hashCode() {
        String value = avatarUrl;
        int usernameHash = 0;
        int avatarUrlHash;
        if (value != null) {
            avatarUrlHash = value.hashCode();
        } else {
            avatarUrlHash = 0;
        }

        int result = avatarUrlHash * 31;
        BillingAddress billingValue = billing;
        int billingHash;
        if (billingValue != null) {
            billingHash = billingValue.hashCode();
        } else {
            billingHash = 0;
        }

        result = (result + billingHash) * 31;
        value = dateCreated;
        int dateCreatedHash;
        if (value != null) {
            dateCreatedHash = value.hashCode();
        } else {
            dateCreatedHash = 0;
        }

        result = (result + dateCreatedHash) * 31;
        value = dateCreatedGmt;
        int dateCreatedGmtHash;
        if (value != null) {
            dateCreatedGmtHash = value.hashCode();
        } else {
            dateCreatedGmtHash = 0;
        }

        result = (result + dateCreatedGmtHash) * 31;
        value = dateModified;
        int dateModifiedHash;
        if (value != null) {
            dateModifiedHash = value.hashCode();
        } else {
            dateModifiedHash = 0;
        }

        result = (result + dateModifiedHash) * 31;
        value = dateModifiedGmt;
        int dateModifiedGmtHash;
        if (value != null) {
            dateModifiedGmtHash = value.hashCode();
        } else {
            dateModifiedGmtHash = 0;
        }

        result = (result + dateModifiedGmtHash) * 31;
        value = email;
        int emailHash;
        if (value != null) {
            emailHash = value.hashCode();
        } else {
            emailHash = 0;
        }

        result = (result + emailHash) * 31;
        value = firstName;
        int firstNameHash;
        if (value != null) {
            firstNameHash = value.hashCode();
        } else {
            firstNameHash = 0;
        }

        result = (result + firstNameHash) * 31;
        value = id;
        int idHash;
        if (value != null) {
            idHash = value.hashCode();
        } else {
            idHash = 0;
        }

        result = (result + idHash) * 31;
        boolean payingCustomer = this.isPayingCustomer;
        int payingCustomerHash;
        if (payingCustomer) {
            payingCustomerHash = 1;
        } else {
            payingCustomerHash = 0;
        }

        result = (result + payingCustomerHash) * 31;
        value = lastName;
        int lastNameHash;
        if (value != null) {
            lastNameHash = value.hashCode();
        } else {
            lastNameHash = 0;
        }

        result = (result + lastNameHash) * 31;
        List<MetaData> metaDataValue = metaData;
        int metaDataHash;
        if (metaDataValue != null) {
            metaDataHash = metaDataValue.hashCode();
        } else {
            metaDataHash = 0;
        }

        // ordersCount enters as its raw int value rather than through a hashCode call and is then
        // multiplied by 31 four more times. If every later field hashes to 0, ordersCount 2 adds
        // 2*31^4 = 1847042 to the result.
        result = ((result + metaDataHash) * 31 + ordersCount) * 31;
        value = role;
        int roleHash;
        if (value != null) {
            roleHash = value.hashCode();
        } else {
            roleHash = 0;
        }

        result = (result + roleHash) * 31;
        ShippingAddress shippingValue = shipping;
        int shippingHash;
        if (shippingValue != null) {
            shippingHash = shippingValue.hashCode();
        } else {
            shippingHash = 0;
        }

        result = (result + shippingHash) * 31;
        value = totalSpent;
        int totalSpentHash;
        if (value != null) {
            totalSpentHash = value.hashCode();
        } else {
            totalSpentHash = 0;
        }

        result = (result + totalSpentHash) * 31;
        value = username;
        if (value != null) {
            usernameHash = value.hashCode();
        }

        return result + usernameHash;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ProfileResponseModel(avatarUrl=");
        builder.append((String) avatarUrl);
        builder.append(", billing=");
        builder.append((BillingAddress) billing);
        builder.append(", dateCreated=");
        builder.append((String) dateCreated);
        builder.append(", dateCreatedGmt=");
        builder.append((String) dateCreatedGmt);
        builder.append(", dateModified=");
        builder.append((String) dateModified);
        builder.append(", dateModifiedGmt=");
        builder.append((String) dateModifiedGmt);
        builder.append(", email=");
        builder.append((String) email);
        builder.append(", firstName=");
        builder.append((String) firstName);
        builder.append(", id=");
        builder.append((String) id);
        builder.append(", isPayingCustomer=");
        builder.append(this.isPayingCustomer);
        builder.append(", lastName=");
        builder.append((String) lastName);
        builder.append(", metaData=");
        // billing, shipping and the metaData list are printed through their own toString via
        // StringBuilder.append, or as null.
        builder.append((List) metaData);
        builder.append(", ordersCount=");
        builder.append(ordersCount);
        builder.append(", role=");
        builder.append((String) role);
        builder.append(", shipping=");
        builder.append((ShippingAddress) shipping);
        builder.append(", totalSpent=");
        builder.append((String) totalSpent);
        builder.append(", username=");
        builder.append((String) username);
        builder.append(")");

        return builder.toString();
    }
}
