/*
 * Copies data from an order response into local preferences. recordOrderItems turns each line item
 * into a CartProduct and saves them, together with the previous cart id, through PreferenceStore.
 * It then updates the cart badge from the summed quantities. saveShippingAddress collects keyed
 * metaData entries and the shipping block into an Order and stores it as JSON, while saveStoreId
 * stores only the store id. Each function does nothing when the response is null, and the last two
 * write with commit.
 */
package app.image

import android.annotation.SuppressLint
import android.content.Context
import app.checkout.model.CartProduct
import app.checkout.model.OrderProductRequest
import app.model.AddressDetail
import app.model2.Order
import app.model3.CollectStoreLocation
import app.model3.OrderResponseModel
import com.google.gson.Gson

@SuppressLint("ApplySharedPref")
fun recordOrderItems(context: Context, response: OrderResponseModel?) {
    var preferenceStore = PreferenceStore(context)
    if (response != null) {
        var cartArr = arrayListOf<CartProduct>()
        // Sum of all line quantities as a Double; for example, quantities 2 and 3 give 5.0, which
        // is later truncated by toInt for the badge.
        var badgeTotalCount = 0.0
        for (it in response.lineItems) {
            // A quantity that cannot be parsed as a number leaves q at 0.0, so the item is still
            // added but adds nothing to the badge.
            var q: Double = 0.0
            try {
                q = it.quantity.toDouble()
            } catch (e: Exception) {
            }
            // If reading stockKeepingUnit throws, the placeholder "Q" is kept as the SKU.
            var ck: String = "Q"
            try {
                ck = it.stockKeepingUnit
            } catch (e: Exception) {
            }

            badgeTotalCount += q
            // Each line item becomes one CartProduct with the parsed quantity, 0.0 and an empty
            // string in the remaining fields.
            cartArr.add(
                CartProduct(
                    it.productId,
                    q,
                    0.0, ck, ""
                )
            )
        }
        // The old cart id must be read before setCartId replaces it with the response id, so the
        // saved request carries the previous id.
        val oldcartId = preferenceStore.getCartId();
        val orderRequest = OrderProductRequest(oldcartId, cartArr)
        preferenceStore.setCartId(response.id)
        preferenceStore.getOrSaveOrder(orderRequest)
        // updateBadge is called twice in this order: first with zero counts and true, then with
        // the summed quantity and false; a total of 2.5 gives a badge of 2.
        preferenceStore.updateBadge(0, 0, true)
        preferenceStore.updateBadge((badgeTotalCount).toInt(), 0, false)
    }
}

@SuppressLint("ApplySharedPref")
fun saveShippingAddress(context: Context, response: OrderResponseModel?) {
    if (response != null) {
        var fullAddress = ""
        var google_address = ""
        var storeId = ""
        var deliveryType = ""
        var store_addr2_lat = ""
        var store_addr2_lng = ""
        var deliveryLat = ""
        var deliveryLng = ""
        var store_tel = ""
        var store_name = ""
        // For an empty metaData list the range 0..-1 is empty and every value stays the empty
        // string. There is no break, so when a key appears more than once the last entry wins.
        for (i in 0..(response.metaData.size - 1)) {
            if (response.metaData[i].key == "cpfm_store_id") {
                // The cast throws when a value is not a String, and the catch keeps the empty
                // default.
                try {
                    storeId = response.metaData[i].value as String
                } catch (e: Exception) {
                }
            }
            if (response.metaData[i].key == "cpfm_delivery_type") {
                try {
                    deliveryType = response.metaData[i].value as String
                } catch (e: Exception) {
                }
            }
            if (response.metaData[i].key == "cpfm_store_addr2_lat") {
                try {
                    store_addr2_lat = response.metaData[i].value as String
                } catch (e: Exception) {
                }
            }
            if (response.metaData[i].key == "cpfm_store_addr2_lng") {
                try {
                    store_addr2_lng = response.metaData[i].value as String
                } catch (e: Exception) {
                }
            }
            if (response.metaData[i].key == "cpfm_delivery_to_your_door_lat") {
                try {
                    deliveryLat = response.metaData[i].value as String
                } catch (e: Exception) {
                }
            }
            if (response.metaData[i].key == "cpfm_delivery_to_your_door_lng") {
                try {
                    deliveryLng = response.metaData[i].value as String
                } catch (e: Exception) {
                }
            }
            if (response.metaData[i].key == "cpfm_store_tel") {
                try {
                    store_tel = response.metaData[i].value as String
                } catch (e: Exception) {
                }
            }
            if (response.metaData[i].key == "cpfm_store_name") {
                try {
                    store_name = response.metaData[i].value as String
                } catch (e: Exception) {
                }
            }
            if (response.metaData[i].key == "google_address") {
                try {
                    google_address = response.metaData[i].value as String
                } catch (e: Exception) {
                }
            }
            if (response.metaData[i].key == "full_address") {
                try {
                    fullAddress = response.metaData[i].value as String
                } catch (e: Exception) {
                }
            }
        }

        // The store location is built from the store keys whatever the delivery type is.
        val store = CollectStoreLocation()
        store.latitude = store_addr2_lat
        store.longitude = store_addr2_lng
        store.name = store_name
        store.phone = store_tel
        store.storeId = storeId

        var name = ""
        var phone = ""
        var email = ""
        var city = ""
        var state = ""
        var street = ""
        var postalCode = ""
        var country = ""
        var extra = ""
        var region = ""
        var location = ""
        val deliveryMethod: String
        // Only the exact strings "to-you-door" and "collect" select a method. Any other type,
        // including a missing key, gives an empty delivery method and leaves every address field
        // empty.
        if (deliveryType == "to-you-door") {
            deliveryMethod = "DELIVERY"
            // With the door-delivery type but a null shipping block, the address fields stay empty
            // strings.
            var ship = response.shipping;
            if (ship != null) {
                name = ship.address1
                phone = ship.address2
                email = ship.houseNo
                city = ship.city
                state = ship.state
                street = ship.country
                postalCode = ship.postcode
                country = ship.firstName
                extra = ship.lastName
                region = ship.nameTitle
                location = ship.phone
            }
        } else if (deliveryType == "collect") {
            deliveryMethod = "PICKUP"
        } else {
            deliveryMethod = ""
        }

        // fullAddress comes from metaData, not from the shipping block.
        val addr = Order(
            deliveryMethod,
            deliveryLat,
            deliveryLng,
            store,
            AddressDetail(email, name, phone, city, state, street, postalCode, fullAddress),
            country,
            extra,
            region,
            "", location, "", "", ""
        )

        // The whole Order is stored as one JSON string under a single key, so each call replaces
        // the previously saved address.
        val cartStore = context.getSharedPreferences(
            "cpfreshmartshippingaddress",
            Context.MODE_PRIVATE
        )
        val ed = cartStore.edit()
        ed.putString("shippingaddress", Gson().toJson(addr))
        // commit writes before returning; the ApplySharedPref suppression on the function silences
        // the lint hint to use apply.
        ed.commit()
    }
}

@SuppressLint("ApplySharedPref")
fun saveStoreId(context: Context, response: OrderResponseModel?) {
    if (response != null) {
        var storeId = ""
        // Stops at the first cpfm_store_id entry, unlike saveShippingAddress, which keeps the last
        // one; with no such key the empty string is saved.
        for (i in 0..(response.metaData.size - 1)) {
            if (response.metaData[i].key == "cpfm_store_id") {
                try {
                    storeId = response.metaData[i].value as String
                } catch (e: Exception) {
                }
                break
            }
        }
        val cartStore = context.getSharedPreferences(
            "cpfreshmartstoreId",
            Context.MODE_PRIVATE
        )
        val ed = cartStore.edit()
        ed.putString("storeId", storeId)
        ed.commit()
    }
}
