/*
 * Holds one MenuFooter that Gson parses from the menu_footer_5 key. equals, hashCode and toString
 * all delegate to that single object.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;
import util.Intrinsics;

public final class FooterResponse {

    @SerializedName("menu_footer_5")
    public final MenuFooter menuFooter5;

    public FooterResponse() {
        // The default comes from MenuFooter's three-argument constructor with two nulls and 3, so
        // a reply without the key still leaves a non-null object here.
        MenuFooter menuFooter = new MenuFooter(null, null, 3);
        Intrinsics.checkNotNullParameter(menuFooter, "menuFooter5");
        this.menuFooter5 = menuFooter;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FooterResponse) {
                if (Intrinsics.areEqual(this.menuFooter5, ((FooterResponse) obj).menuFooter5)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        MenuFooter menuFooter = this.menuFooter5;
        return menuFooter != null ? menuFooter.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("FooterResponseModel(menuFooter5=");
        // StringBuilder.append(Object) prints "null" for a null field rather than throwing.
        sb.append(this.menuFooter5);
        sb.append(")");
        return sb.toString();
    }
}
