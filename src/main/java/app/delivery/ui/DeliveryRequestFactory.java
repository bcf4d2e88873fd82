/*
 * Builds the request that sends an order's fulfilment choice for the saved cart: a shipping
 * address, plus metadata with the delivery method, store location and app version. createRequest
 * reads the cart id from PreferenceStore and picks home delivery or collection from order.name. It
 * fills each missing text field with an empty string. Before returning, it also saves the store id
 * and the order as the shipping address in the same preferences.
 */
package app.delivery.ui;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import app.checkout.model.MetaDataShippingAddress;
import app.checkout.model.UpdateShippingAddress;
import app.checkout.model.UpdateShippingAddressRequestModel;
import app.image.PreferenceStore;
import app.model.AddressDetail;
import app.model2.Order;
import app.model3.CollectStoreLocation;

import util.Intrinsics;

public final class DeliveryRequestFactory {
    @NonNull
    public static final UpdateShippingAddressRequestModel createRequest(@NonNull Context context, @NonNull Activity activity, @NonNull Order order) {
        PreferenceStore prefs = new PreferenceStore(context);
        String str = prefs.getCartId();
        // Only the exact name DELIVERY gives home delivery. Any other value, including null, takes
        // the collection path with a blank address.
        boolean isDelivery = Intrinsics.areEqual(order.name, "DELIVERY");
        String storeName = "";
        UpdateShippingAddress updateShippingAddress;
        String str3;
        if (isDelivery) {
            AddressDetail addressDetail = order.location;
            String str4 = "";
            // With a null location, the thrown exception is caught and the house number stays
            // empty. A present location with a null houseNo passes null through.
            try {
                if (addressDetail == null) {
                    Intrinsics.throwNpe();
                }

                str4 = addressDetail.houseNo;

            } catch (Exception e) {
            }

            // Each address field, and the order's phone and email, falls back to an empty string
            // when missing. The throwNpe call is caught at once, so it never leaves this method.
            String address1 = addressDetail != null ? addressDetail.address1 : null;
            if (address1 == null) {
                address1 = "";
                try {
                    Intrinsics.throwNpe();
                } catch (Exception e) {
                }
            }
            String address2 = addressDetail != null ? addressDetail.address2 : null;
            if (address2 == null) {
                address2 = "";
                try {
                    Intrinsics.throwNpe();
                } catch (Exception e) {
                }
            }
            String city = addressDetail != null ? addressDetail.city : null;
            if (city == null) {
                city = "";
                try {
                    Intrinsics.throwNpe();
                } catch (Exception e) {
                }
            }
            String state = addressDetail != null ? addressDetail.state : null;
            if (state == null) {
                state = "";
                try {
                    Intrinsics.throwNpe();
                } catch (Exception e) {
                }
            }
            String country = addressDetail != null ? addressDetail.country : null;
            if (country == null) {
                country = "";
                try {
                    Intrinsics.throwNpe();
                } catch (Exception e) {
                }
            }
            String postcode = addressDetail != null ? addressDetail.postcode : null;
            if (postcode == null) {
                postcode = "";
                try {
                    Intrinsics.throwNpe();
                } catch (Exception e) {
                }
            }
            String phone = order.phone;
            if (phone == null) {
                phone = "";
                try {
                    Intrinsics.throwNpe();
                } catch (Exception e) {
                }
            }
            String email = order.email;
            if (email == null) {
                email = "";
                try {
                    Intrinsics.throwNpe();
                } catch (Exception e) {
                }
            }
            // The same to-you-door value goes into both the address and the metadata.
            str3 = "to-you-door";
            updateShippingAddress = new UpdateShippingAddress(address1, address2, city, country, phone, email, postcode, state, "", str4, "to-you-door");
        } else {
            // Collection sends an all-empty address and uses the method collect instead.
            updateShippingAddress = new UpdateShippingAddress("", "", "", "", "", "", "", "", "", "", null, 1024);
            str3 = "collect";
        }
        // Store details come from order.region on both paths. A null region or null field gives
        // empty strings, and storeName keeps its initial empty value when the name is missing.
        CollectStoreLocation collectStoreLocation = order.region;
        String latitude;
        String longitude;
        String storeId;
        String storePhone;
        if (collectStoreLocation != null) {
            latitude = collectStoreLocation.latitude;
            if (latitude == null) {
                latitude = "";
                try {
                    Intrinsics.throwNpe();
                } catch (Exception e) {
                }
            }
            longitude = collectStoreLocation.longitude;
            if (longitude == null) {
                longitude = "";
                try {
                    Intrinsics.throwNpe();
                } catch (Exception e) {
                }
            }
            storeId = collectStoreLocation.storeId;
            if (storeId == null) {
                storeId = "";
                try {
                    Intrinsics.throwNpe();
                } catch (Exception e) {
                }
            }
            storePhone = collectStoreLocation.phone;
            if (storePhone == null) {
                storePhone = "";
                try {
                    Intrinsics.throwNpe();
                } catch (Exception e) {
                }
            }
            String name = collectStoreLocation.name;
            if (name != null) {
                storeName = name;
            } else {
                try {
                    Intrinsics.throwNpe();
                } catch (Exception e) {
                }
            }
        } else {
            latitude = "";
            longitude = "";
            storeId = "";
            storePhone = "";
            storeName = "";
        }

        // Saves the store id and the order to preferences before the request is built, so they are
        // stored even if the version lookup below throws.
        prefs.setStoreId(storeId);
        prefs.setShippingAddress(order);
        String versionName;
        // Only NameNotFoundException falls back to version 0. A null PackageManager leaves
        // packageInfo null, and the throwNpe call then escapes this method.
        try {
            PackageManager packageManager = activity.getPackageManager();
            PackageInfo packageInfo = packageManager != null ? packageManager.getPackageInfo(activity.getPackageName(), 0) : null;
            if (packageInfo == null) {
                Intrinsics.throwNpe();
            }

            versionName = packageInfo.versionName;
            Intrinsics.checkExpressionValueIsNotNull(versionName, "pInfo.versionName");
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "0";
        }
        // The metadata always names android as the platform.
        MetaDataShippingAddress metaDataShippingAddress = new MetaDataShippingAddress(str3, latitude, longitude, storeId, storePhone, storeName, "android", versionName);

        return new UpdateShippingAddressRequestModel(metaDataShippingAddress, str, updateShippingAddress);
    }

}
