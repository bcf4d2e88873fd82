/*
 * Shows two choices, and each one launches its screen for a result under its own request code.
 * When either screen returns RESULT_OK, the order in its "AGRUMENT3" extra goes into a fresh
 * result intent together with the page tag, and this screen finishes. The page tag read in
 * onCreate is forwarded to the door-delivery screen and echoed back to the caller. Back, whether
 * from the button or the system key, ends with RESULT_CANCELED.
 */
package com.priravio.cpfreshmart.controller.deliverymethod

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import app.locale2.LocaleActivity
import app.image.PreferenceStore
import app.model2.Order
import com.priravio.cpfreshmart.R
import com.priravio.cpfreshmart.controller.deliverymethod.delivery.DeliveryMethodDeliveryActivity
import com.priravio.cpfreshmart.controller.deliverymethod.pickupatshop.DeliveryMethodPickupAtShopActivity

/**
 * The delivery-method picker: delivery to the door or pick-up at a shop. Each choice opens its own
 * screen; the order it returns under "AGRUMENT3" is handed back to the caller with "AGRUMENT2" =
 * "delivery". "AGRUMENT4" is the caller's page tag, "AGRUMENT5" and "AGRUMENT6" a type and an id.
 */
class DeliveryMethodActivity : LocaleActivity() {
    var page = ""
    var type = ""
    var id = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // The locale is set before super.onCreate and setContentView, so the layout is inflated in
        // that language; any value but "th" gives English.
        if (PreferenceStore(this).getLanguage() == "th") {
            setAppLocale("th")
        } else {
            setAppLocale("en")
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_delivery_method)
        // Missing extras become empty strings, so page is never null when it is forwarded or
        // returned.
        page = intent.getStringExtra("AGRUMENT4") ?: ""
        type = intent.getStringExtra("AGRUMENT5") ?: ""
        id = intent.getStringExtra("AGRUMENT6") ?: ""
        findViewById<ImageView>(R.id.btnBack)?.setOnClickListener { onBackPressed() }
        findViewById<LinearLayout>(R.id.btnDeliveryToYourDoor)?.setOnClickListener {
            startActivityForResult(DeliveryMethodDeliveryActivity.createIntent(this, page), REQUEST_DELIVERY)
        }
        findViewById<LinearLayout>(R.id.btnPickupAtShop)?.setOnClickListener {
            startActivityForResult(DeliveryMethodPickupAtShopActivity.newIntent(this), REQUEST_PICKUP)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled child screen, or an unknown request code, leaves this screen open so the
        // user can choose again.
        if ((requestCode == REQUEST_DELIVERY || requestCode == REQUEST_PICKUP) && resultCode == Activity.RESULT_OK) {
            // getParcelableExtra gives null when the child put no order; that null is forwarded as
            // it is.
            val order: Order? = data?.getParcelableExtra("AGRUMENT3")
            val result = Intent()
            result.putExtra("AGRUMENT2", "delivery")
            result.putExtra("AGRUMENT3", order)
            result.putExtra("AGRUMENT4", page)
            setResult(Activity.RESULT_OK, result)
            finish()
        }
    }

    override fun onBackPressed() {
        // An empty intent rather than null is returned, so the caller gets a data intent even on
        // cancel.
        setResult(Activity.RESULT_CANCELED, Intent())
        finish()
    }

    companion object {
        const val REQUEST_DELIVERY = 201
        const val REQUEST_PICKUP = 202

        /**
         * type and id default to empty, which matches what onCreate falls back to when the extras
         * are absent.
         */
        fun createIntent(context: Context, page: String, type: String = "", id: String = ""): Intent {
            val intent = Intent(context, DeliveryMethodActivity::class.java)
            intent.putExtra("AGRUMENT4", page)
            intent.putExtra("AGRUMENT5", type)
            intent.putExtra("AGRUMENT6", id)
            return intent
        }

        fun intent(context: Context, page: String): Intent = createIntent(context, page)
    }
}
