/*
 * Holds a flash sale listing read from JSON by Gson: its items, a count, a remaining figure, and
 * the end and current times both as text and as millisecond numbers. Both constructors go through
 * the masked one, where each set bit replaces its argument with an empty string, zero or a new
 * empty list. The no-argument constructor sets all the bits. equals and hashCode cover all seven
 * fields and compare the long and int fields by value.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;
import u.d_2;

public final class FlashSaleResponse {

    @SerializedName("items")
    public final List<ItemFlashSale> items;

    @SerializedName("count")
    public final int count;

    @SerializedName("remaining")
    public final long remaining;

    @SerializedName("ms_end")
    public final long msEnd;

    @SerializedName("ms_now")
    public final long msNow;

    @SerializedName("time_end")
    public final String timeEnd;

    @SerializedName("time_now")
    public final String timeNow;


    // A set bit of the mask gives its field the default; a clear bit keeps the passed argument.
    public FlashSaleResponse(String timeNow, String timeEnd, long msNow, long msEnd, long remaining, int count, List items, int i) {
        // Each bit of i picks one field's default: 1 timeNow, 2 timeEnd, 4 msNow, 8 msEnd, 16
        // remaining, 32 count, 64 items. A clear bit keeps the argument as passed.
        timeNow = (i & 1) != 0 ? "" : timeNow;
        timeEnd = (i & 2) != 0 ? "" : timeEnd;
        msNow = (i & 4) != 0 ? 0 : msNow;
        msEnd = (i & 8) != 0 ? 0 : msEnd;
        remaining = (i & 16) != 0 ? 0 : remaining;
        count = (i & 32) != 0 ? 0 : count;
        // Each call makes a fresh ArrayList, so defaulted instances never share one list.
        items = (i & 64) != 0 ? new ArrayList<>() : items;

        // These calls see the values after masking, so with bit 1 set a null timeNow arrives here
        // as "". The long and int fields are not passed to d_2.k.
        d_2.k(timeNow, "timeNow");
        d_2.k(timeEnd, "timeEnd");
        d_2.k(items, "items");
        this.timeNow = timeNow;
        this.timeEnd = timeEnd;
        this.msNow = msNow;
        this.msEnd = msEnd;
        this.remaining = remaining;
        this.count = count;
        this.items = items;
    }

    public FlashSaleResponse() {
        // 127 is 2^7 − 1 and sets all seven bits: both times become "", the three longs and count
        // become 0, and items becomes a new empty list.
        this((String) null, (String) null, 0, 0, 0, 0, (List) null, 127);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FlashSaleResponse) {
                FlashSaleResponse productFlashSaleResponse = (FlashSaleResponse) obj;
                if (d_2.b(this.timeNow, productFlashSaleResponse.timeNow) && d_2.b(this.timeEnd, productFlashSaleResponse.timeEnd) && this.msNow == productFlashSaleResponse.msNow && this.msEnd == productFlashSaleResponse.msEnd && this.remaining == productFlashSaleResponse.remaining && this.count == productFlashSaleResponse.count && d_2.b(this.items, productFlashSaleResponse.items)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.timeNow;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.timeEnd;
        int hashCode2 = str2 != null ? str2.hashCode() : 0;
        long j = this.msNow;
        long j2 = this.msEnd;
        long j3 = this.remaining;

        // Each long is folded to an int by xoring its high and low 32 bits, as Long.hashCode does;
        // for example, msNow = 4294967296 (1L << 32) folds to 1. A default instance hashes to 1,
        // the hash of an empty List, because every term before it is 0.
        int nnd2 = (((((((((hashCode + hashCode2) * 31) + ((int) (j ^ (j >>> 32)))) * 31) + ((int) (j2 ^ (j2 >>> 32)))) * 31) + ((int) (j3 ^ (j3 >>> 32)))) * 31) + this.count) * 31;
        List<ItemFlashSale> list2 = this.items;
        if (list2 != null) {
            i = list2.hashCode();
        }
        return nnd2 + i;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("ProductFlashSaleResponseModel(timeNow=");
        sb.append(this.timeNow);
        sb.append(", timeEnd=");
        sb.append(this.timeEnd);
        sb.append(", msNow=");
        sb.append(this.msNow);
        sb.append(", msNnd=");
        sb.append(this.msEnd);
        sb.append(", remaining=");
        sb.append(this.remaining);
        sb.append(", count=");
        sb.append(this.count);
        sb.append(", items=");
        return ToStringHelper.build(sb, this.items, ")");
    }
}
