/*
 * Holds three Gson-mapped lists of Banner read from the keys banner_mobile_1, banner_mobile_2 and
 * banner_mobile_3, with equals, hashCode and toString built over those three lists in that order.
 * Gson calls the no-arg constructor first and then overwrites only the keys present in the JSON. A
 * key the JSON leaves out therefore keeps its empty list, while a key sent as JSON null leaves
 * that field null.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;
import u.d_2;

public final class BannerResponseModel {

    @SerializedName("banner_mobile_1")
    public final List<Banner> bannerMobile1;
    @SerializedName("banner_mobile_2")
    public final List<Banner> bannerMobile2;
    @SerializedName("banner_mobile_3")
    public final List<Banner> bannerMobile3;

    /**
     * Each list is a fresh ArrayList, so two instances never share a list. Each list is passed
     * with its field name to d_2.k before any field is assigned.
     */
    public BannerResponseModel() {
        ArrayList<Banner> bannerMobile1 = new ArrayList<>();
        ArrayList<Banner> bannerMobile2 = new ArrayList<>();
        ArrayList<Banner> bannerMobile3 = new ArrayList<>();
        d_2.k(bannerMobile1, "bannerMobile1");
        d_2.k(bannerMobile2, "bannerMobile2");
        d_2.k(bannerMobile3, "bannerMobile3");
        this.bannerMobile1 = bannerMobile1;
        this.bannerMobile2 = bannerMobile2;
        this.bannerMobile3 = bannerMobile3;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BannerResponseModel) {
                BannerResponseModel bannerResponseModel = (BannerResponseModel) obj;
                // All three list pairs must pass d_2.b, checked in field order; the short-circuit
                // && stops at the first pair that does not.
                if (d_2.b(this.bannerMobile1, bannerResponseModel.bannerMobile1) && d_2.b(this.bannerMobile2, bannerResponseModel.bannerMobile2) && d_2.b(this.bannerMobile3, bannerResponseModel.bannerMobile3)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<Banner> bannerMobile1 = this.bannerMobile1;
        int i = 0;
        int hashCode = bannerMobile1 != null ? bannerMobile1.hashCode() : 0;
        List<Banner> bannerMobile2 = this.bannerMobile2;
        int hashCode2 = bannerMobile2 != null ? bannerMobile2.hashCode() : 0;
        List<Banner> bannerMobile3 = this.bannerMobile3;
        if (bannerMobile3 != null) {
            i = bannerMobile3.hashCode();
        }
        // Folds the three list hashes as (h1 * 31 + h2) * 31 + h3, with null counting as 0. With
        // three empty lists each list hashes to 1, giving (1 * 31 + 1) * 31 + 1 = 993.
        return (((hashCode * 31) + hashCode2) * 31) + i;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("BannerResponseModel(bannerMobile1=");
        builder.append(this.bannerMobile1);
        builder.append(", bannerMobile2=");
        builder.append(this.bannerMobile2);
        builder.append(", bannerMobile3=");
        // The last field and the closing parenthesis are handed to
        // ToStringHelper.appendValueAndSuffix, whose result is returned as the whole string.
        return ToStringHelper.appendValueAndSuffix(builder, this.bannerMobile3, ")");
    }
}
