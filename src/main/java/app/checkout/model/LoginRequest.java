/*
 * Bundles login input for Gson under snake_case keys and for Parcel transfer: provider, email,
 * password, provider id, a remember flag and the login device. The creator reads the fields in the
 * exact order writeToParcel writes them, with the boolean carried as an int. The mask constructor
 * puts "" or false in place of each argument whose bit is set.
 */
package app.checkout.model;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;
import u.d_2;

public final class LoginRequest implements Parcelable {
    public static final Creator CREATOR = new LoginRequestCreator();
    @SerializedName("email")
    public final String email;
    @SerializedName("login_device")
    public final String loginDevice;
    @SerializedName("password")
    public final String password;
    @SerializedName("provider")
    public final String provider;
    @SerializedName("provider_id")
    public final String providerId;
    @SerializedName("remember")
    public final boolean remember;

    public static final class LoginRequestCreator implements Creator {
        public Object createFromParcel(Parcel in) {
            d_2.k(in, "in");
            boolean remember = false;
            String provider = in.readString();
            String email = in.readString();
            String password = in.readString();
            String providerId = in.readString();
            // The boolean travels as an int here. writeToParcel stores 1 or 0, and any nonzero
            // value reads back as true.
            if (in.readInt() != 0) {
                remember = true;
            }
            // loginDevice is read last, after the int, because writeToParcel writes it last.
            return new LoginRequest(provider, email, password, providerId, remember, in.readString());
        }

        public final Object[] newArray(int size) {
            return new LoginRequest[size];
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        d_2.k(parcel, "parcel");
        parcel.writeString(this.provider);
        parcel.writeString(this.email);
        parcel.writeString(this.password);
        parcel.writeString(this.providerId);
        parcel.writeInt(this.remember ? 1 : 0);
        parcel.writeString(this.loginDevice);
    }

    public LoginRequest(String provider, String email, String password, String provider_id, boolean remember, String login_device) {
        d_2.k(provider, "provider");
        d_2.k(email, "email");
        d_2.k(password, "password");
        d_2.k(provider_id, "provider_id");
        d_2.k(login_device, "login_device");
        this.provider = provider;
        this.email = email;
        this.password = password;
        this.providerId = provider_id;
        this.remember = remember;
        this.loginDevice = login_device;
    }

    public LoginRequest(String provider, String email, String password, String providerId, boolean remember, String loginDevice, int mask) {
        // Bits 1 through 32 map to the six parameters in order. Mask 48 (16 + 32), for instance,
        // forces remember to false and loginDevice to "" and keeps the other four arguments.
        this((mask & 1) != 0 ? "" : provider, (mask & 2) != 0 ? "" : email, (mask & 4) != 0 ? "" : password, (mask & 8) != 0 ? "" : providerId, (mask & 16) != 0 ? false : remember, (mask & 32) != 0 ? "" : loginDevice);
    }
}
