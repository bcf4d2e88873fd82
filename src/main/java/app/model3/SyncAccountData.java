/*
 * Customer account record mapped from JSON by Gson: profile strings, creation and change times, a
 * paying flag, billing and shipping objects and a meta data list. All state is set in the masked
 * constructor, and the no-argument constructor calls it with every bit set. For each of the
 * seventeen fields it picks either a default or the passed argument, passes each reference value
 * to d_2.k with its name, then stores them. equals, hashCode and toString work over all seventeen
 * fields in declaration order.
 */
package app.model3;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import u.d_2;

public final class SyncAccountData {
    @SerializedName("avatar_url")
    public final String avatarUrl;
    @SerializedName("billing")
    public final SyncAccountBilling billing;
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
    public final String customerId;
    @SerializedName("is_paying_customer")
    public final boolean isPayingCustomer;
    @SerializedName("last_name")
    public final String lastName;
    @SerializedName("meta_data")
    public final List<Object> metaData;
    @SerializedName("orders_count")
    public final String ordersCount;
    @SerializedName("role")
    public final String role;
    @SerializedName("shipping")
    public final ShippingAddress shipping;
    @SerializedName("total_spent")
    public final String totalSpent;
    @SerializedName("username")
    public final String username;

    public SyncAccountData() {
        // 131071 is 2^17 − 1, so all seventeen bits are set. Every field then takes its default:
        // "" for the strings, false for the flag, an empty list, and new billing and shipping
        // objects.
        this((String) null, (SyncAccountBilling) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, false, (String) null, (List) null, (String) null, (String) null, (ShippingAddress) null, (String) null, (String) null, 131071);
    }

    // A set bit in i gives the default value for that field; a clear bit keeps the passed argument.
    public SyncAccountData(String str, SyncAccountBilling billingAddress2, String str2, String str3, String str4, String str5, String str6, String str7, String str8, boolean z, String str9, List list, String str10, String str11, ShippingAddress shippingAddress, String str12, String str13, int i) {
        // Bit n stands for the n-th declared field: avatarUrl 1, billing 2, and so on up to
        // customerId 256, isPayingCustomer 512, lastName 1024, and finally username 65536.
        String avatarUrl = (i & 1) != 0 ? "" : str;
        // The default billing is a new SyncAccountBilling made on each call, so defaulted
        // instances never share one billing object.
        SyncAccountBilling billing = (i & 2) != 0 ? new SyncAccountBilling((String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, 2047) : billingAddress2;
        String dateCreated = (i & 4) != 0 ? "" : str2;
        String dateCreatedGmt = (i & 8) != 0 ? "" : str3;
        String dateModified = (i & 16) != 0 ? "" : str4;
        String dateModifiedGmt = (i & 32) != 0 ? "" : str5;
        String email = (i & 64) != 0 ? "" : str6;
        String firstName = (i & 128) != 0 ? "" : str7;
        String customerId = (i & 256) != 0 ? "" : str8;
        String lastName = (i & 1024) != 0 ? "" : str9;
        // The default is a fresh ArrayList on each call. Otherwise the passed list is kept by
        // reference, not copied.
        List<Object> metaData = (i & 2048) != 0 ? new ArrayList<>() : list;
        String ordersCount = (i & 4096) != 0 ? "" : str10;
        String role = (i & 8192) != 0 ? "" : str11;
        // The default shipping is likewise a new ShippingAddress on each call.
        ShippingAddress shipping = (i & 16384) != 0 ? new ShippingAddress((String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, 511) : shippingAddress;
        String totalSpent = (32768 & i) != 0 ? "" : str12;
        String username = (i & 65536) != 0 ? "" : str13;
        // Every reference value, whether defaulted or passed, goes to d_2.k with its name. The
        // primitive boolean is not part of these calls and is chosen only afterwards.
        d_2.k(avatarUrl, "avatarUrl");
        d_2.k(billing, "billing");
        d_2.k(dateCreated, "dateCreated");
        d_2.k(dateCreatedGmt, "dateCreatedGmt");
        d_2.k(dateModified, "dateModified");
        d_2.k(dateModifiedGmt, "dateModifiedGmt");
        d_2.k(email, "email");
        d_2.k(firstName, "firstName");
        d_2.k(customerId, "id");
        d_2.k(lastName, "lastName");
        d_2.k(metaData, "metaData");
        d_2.k(ordersCount, "ordersCount");
        d_2.k(role, "role");
        d_2.k(shipping, "shipping");
        d_2.k(totalSpent, "totalSpent");
        d_2.k(username, "username");
        // Bit 512 selects the paying flag here, after the d_2.k calls. When the bit is set the
        // flag defaults to false.
        boolean isPayingCustomer = (i & 512) != 0 ? false : z;
        this.avatarUrl = avatarUrl;
        this.billing = billing;
        this.dateCreated = dateCreated;
        this.dateCreatedGmt = dateCreatedGmt;
        this.dateModified = dateModified;
        this.dateModifiedGmt = dateModifiedGmt;
        this.email = email;
        this.firstName = firstName;
        this.customerId = customerId;
        this.isPayingCustomer = isPayingCustomer;
        this.lastName = lastName;
        this.metaData = metaData;
        this.ordersCount = ordersCount;
        this.role = role;
        this.shipping = shipping;
        this.totalSpent = totalSpent;
        this.username = username;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SyncAccountData) {
                SyncAccountData syncAccountData = (SyncAccountData) obj;
                // isPayingCustomer is compared with == as a primitive. Every other field goes
                // through d_2.b, in declaration order.
                if (d_2.b((Object) this.avatarUrl, (Object) syncAccountData.avatarUrl) && d_2.b((Object) this.billing, (Object) syncAccountData.billing) && d_2.b((Object) this.dateCreated, (Object) syncAccountData.dateCreated) && d_2.b((Object) this.dateCreatedGmt, (Object) syncAccountData.dateCreatedGmt) && d_2.b((Object) this.dateModified, (Object) syncAccountData.dateModified) && d_2.b((Object) this.dateModifiedGmt, (Object) syncAccountData.dateModifiedGmt) && d_2.b((Object) this.email, (Object) syncAccountData.email) && d_2.b((Object) this.firstName, (Object) syncAccountData.firstName) && d_2.b((Object) this.customerId, (Object) syncAccountData.customerId) && this.isPayingCustomer == syncAccountData.isPayingCustomer && d_2.b((Object) this.lastName, (Object) syncAccountData.lastName) && d_2.b((Object) this.metaData, (Object) syncAccountData.metaData) && d_2.b((Object) this.ordersCount, (Object) syncAccountData.ordersCount) && d_2.b((Object) this.role, (Object) syncAccountData.role) && d_2.b((Object) this.shipping, (Object) syncAccountData.shipping) && d_2.b((Object) this.totalSpent, (Object) syncAccountData.totalSpent) && d_2.b((Object) this.username, (Object) syncAccountData.username)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.avatarUrl;
        int i = 0;
        // Rolling base-31 hash over the seventeen fields in declaration order, with null
        // references counting as 0. Two instances that differ only in isPayingCustomer get hashes
        // 31^7 apart, wrapped to int, because seven multiplications follow that step.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        SyncAccountBilling billingAddress2 = this.billing;
        int hashCode2 = (hashCode + (billingAddress2 != null ? billingAddress2.hashCode() : 0)) * 31;
        String str2 = this.dateCreated;
        int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.dateCreatedGmt;
        int hashCode4 = (hashCode3 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.dateModified;
        int hashCode5 = (hashCode4 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.dateModifiedGmt;
        int hashCode6 = (hashCode5 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.email;
        int hashCode7 = (hashCode6 + (str6 != null ? str6.hashCode() : 0)) * 31;
        String str7 = this.firstName;
        int hashCode8 = (hashCode7 + (str7 != null ? str7.hashCode() : 0)) * 31;
        String str8 = this.customerId;
        int hashCode9 = (hashCode8 + (str8 != null ? str8.hashCode() : 0)) * 31;
        boolean z = this.isPayingCustomer;
        if (z) {
            z = true;
        }
        // The paying flag adds 1 when true and 0 when false, before the next multiplication by 31.
        int i2 = (hashCode9 + (z ? 1 : 0)) * 31;
        String str9 = this.lastName;
        int hashCode10 = (i2 + (str9 != null ? str9.hashCode() : 0)) * 31;
        List<Object> list = this.metaData;
        int hashCode11 = (hashCode10 + (list != null ? list.hashCode() : 0)) * 31;
        String str10 = this.ordersCount;
        int hashCode12 = (hashCode11 + (str10 != null ? str10.hashCode() : 0)) * 31;
        String str11 = this.role;
        int hashCode13 = (hashCode12 + (str11 != null ? str11.hashCode() : 0)) * 31;
        ShippingAddress shippingAddress = this.shipping;
        int hashCode14 = (hashCode13 + (shippingAddress != null ? shippingAddress.hashCode() : 0)) * 31;
        String str12 = this.totalSpent;
        int hashCode15 = (hashCode14 + (str12 != null ? str12.hashCode() : 0)) * 31;
        String str13 = this.username;
        if (str13 != null) {
            i = str13.hashCode();
        }
        return hashCode15 + i;
    }

    public String toString() {
        // Prints customerId under its JSON name id, and prints billing and shipping through their
        // own toString.
        return "SyncAccountData(avatarUrl=" + this.avatarUrl + ", billing=" + this.billing + ", dateCreated=" + this.dateCreated + ", dateCreatedGmt=" + this.dateCreatedGmt + ", dateModified=" + this.dateModified + ", dateModifiedGmt=" + this.dateModifiedGmt + ", email=" + this.email + ", firstName=" + this.firstName + ", id=" + this.customerId + ", isPayingCustomer=" + this.isPayingCustomer + ", lastName=" + this.lastName + ", metaData=" + this.metaData + ", ordersCount=" + this.ordersCount + ", role=" + this.role + ", shipping=" + this.shipping + ", totalSpent=" + this.totalSpent + ", username=" + this.username + ")";
    }
}
