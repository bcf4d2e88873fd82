/*
 * Shows one product's details, lets the user add it to the cart by quantity or by weight, toggle
 * it on the wishlist, and browse related products in a horizontal list whose rows can be added or
 * wishlisted too. onCreate reads the product id from the launching intent and builds two cart
 * presenters and the list adapter. loadProductDetailPage then fetches the product, acceptYield
 * fills the page and makes a single related-products request, and acceptItem adds personalization
 * products to the related list. Cart actions from the main product and from list rows share the
 * same presenter callbacks, so strTagFragmentAlert must be set to "SingleProduct" or "Suggest"
 * before each action to route its results. Cart amounts, the badge and wishlist flags are read
 * back from PreferenceStore and the wishlist singleton on resume and after cart changes, and each
 * wishlist request carries a tag that decides which part of the page its answer updates.
 */
package com.priravio.cpfreshmart.controller.productdetail

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.priravio.cpfreshmart.R
import com.priravio.cpfreshmart.controller.allproductbytag.AllProductByTagActivity
import com.priravio.cpfreshmart.controller.cart.CartActivity
import com.priravio.cpfreshmart.controller.checkout.CheckOutActivity
import com.priravio.cpfreshmart.controller.deliverymethod.DeliveryMethodActivity
import com.priravio.cpfreshmart.controller.login.LoginActivity
import com.priravio.cpfreshmart.controller.main.MainActivity
import com.priravio.cpfreshmart.customview.imageview.ImageRatioView
import com.bumptech.glide.Glide
import app.request.RequestOptions
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.analytics.FirebaseAnalytics

import app.product2.ProductAdapter

import app.api.ApiConnection
import app.api.ApiServiceFactory

import app.locale2.LocaleActivity

import app.callback.BatchItemSink
import app.callback.FileTailSink
import app.callback.GroupRoleSink
import app.callback.PowerSink
import app.callback.YieldSink

import app.cart4.CartPresenter2
import app.cart4.CartView

import app.checkout.model.CartProduct
import app.checkout.model.WishlistDeleteRequestModel
import app.checkout.model.WishlistSaveRequestModel

import detailview.ProductDetailView
import detailview.ProductDetailViewImpl

import dialog.ConfirmDialog
import app.coupon3.ListSpinnerDialog
import app.coupon3.ProgressDialog

import app.model3.IconTagResponseModel
import app.model3.ProductPersonalizationResponse as PersonalizationResponse
import app.model3.Product
import app.model3.ProductResponse
import app.model3.SingleProductOfStoreResponseModel
import app.model3.UnitPricingMeasure as WeightOption
import app.model3.WishListAddResponse
import app.model3.WishlistDeleteResponseModel

import app.model2.Order
import app.model2.ProductWeight

import app.cart2.CartPresenter
import app.cart2.CartScreen

import app.model.singleton.SingletonIconTagResponseModel
import app.model.singleton.SingletonWishListResponseModel

import app.image.ImageLoader
import app.image.PreferenceStore
import app.api.ViewMessageUtils

class ProductDetailActivity : LocaleActivity(), ProductDetailView.ProductDetailViewListener, YieldSink, ConfirmDialog.ConfirmDialogListener, PowerSink, GroupRoleSink, FileTailSink, CartScreen, CartView, BatchItemSink, ListSpinnerDialog.ListSpinnerListener {


    //region OVERRIDE METHOD

    override fun onItemSelected(position: Int, choice: String, tag: String) {
        // Handles the choice from a weight picker. "SingleProduct" acts on the main product and
        // "Suggest" on the list row saved in positionFromProductSuggest. A picked option whose
        // unit is above zero is added with its price; a unit of zero or less removes the product
        // from the cart instead.
        if(tag == "SingleProduct"){
            if(tempSingleWeightListProductDetail[position].unit.toDouble() > 0.0){
                var amountSelected = 0.0
                var priceTotal = 0.0
                try {
                    // Unit or price strings that fail to parse fall back to 0.0 instead of
                    // aborting. Example: an option with unit "0.5" and price "45" shows "0.5" plus
                    // the weight unit label and sends addWeightProduct(productId, 0.5, true, 45.0,
                    // type).
                    amountSelected = tempSingleWeightListProductDetail[position].unit.toDouble()
                }catch (err: Exception){}

                try {
                    priceTotal = tempSingleWeightListProductDetail[position].price.toDouble()
                }catch (err: Exception){}

                findViewById<AppCompatTextView>(R.id.tvProductWeigh).text = "${amountSelected} ${resources.getString(R.string.text_amount_product_weight_unit)}"

                var personalizationType = ""
                try {
                    // Before the product detail has loaded, the !! throws and is caught, so the
                    // personalization type stays empty.
                    personalizationType = detailProduct!!.personalizationType
                }catch (err: Exception){}

                cartPresenter?.addWeightProduct(tempDetailProductId, amountSelected, true, priceTotal, personalizationType)
            }else{
                // Switches back to the plain add button, with the weight and amount fields reset
                // to their defaults, before the presenter is asked to remove the product.
                updateAddToCartState(true, "W")
                cartPresenter?.removeProduct(tempDetailProductId)
            }

        }else if(tag == "Suggest"){
            if(tempSingleWeightListSuggestProduct[position].unit.toDouble() > 0.0){
                var amountSelected = 0.0
                var priceTotal = 0.0
                try {
                    amountSelected = tempSingleWeightListSuggestProduct[position].unit.toDouble()
                }catch (err: Exception){}

                try {
                    priceTotal = tempSingleWeightListSuggestProduct[position].price.toDouble()
                }catch (err: Exception){}

                // The row's spinner amount is updated at once, before the presenter answers, so
                // the row shows the chosen weight while the request runs.
                suggestProductAdapter?.let {
                    it.itemAmountSpin[positionFromProductSuggest] = amountSelected
                    it.notifyItemChanged(positionFromProductSuggest)
                }

                // The personalization type is read from displayProduct at the position saved by
                // selectSuggestItem, so that position must still point at the same product.
                cartPresenter?.addWeightProduct(currentProductSuggestAddToCart, amountSelected, true, priceTotal, displayProduct[positionFromProductSuggest].personalizationType)
            }else{
                // Clears the row's loading state and removes the product. The row is found by
                // positionFromProductSuggest and the product by currentProductSuggestAddToCart.
                suggestProductAdapter?.setLoading(false, positionFromProductSuggest)
                cartPresenter?.removeProduct(currentProductSuggestAddToCart)
            }
        }
    }

    override fun onSuggestProductClick(itemData: Product) {
        // Logs a view_item analytics event with an empty parameter bundle.
        FirebaseAnalytics.getInstance(this).logEvent("view_item", Bundle())

        // Tapping a related product reuses this page: the id is replaced and the favourite flag
        // reset until acceptYield checks the wishlist again. The add button is restored and the
        // product reloads behind the loading overlay. The related list is not requested again
        // because isRelatedRequested stays set.
        tempDetailProductId = itemData.id
        tempIsFavourite = false
        updateAddToCartState(true)
        showLoading4()
        loadProductDetailPage()
    }

    override fun showSingleWeightPicker(productResponse: Product) {
        // Remembers which product the picker is for, so onItemSelected can add or remove it.
        currentProductSuggestAddToCart = productResponse.id
        // The weight options come from tempCartWeightProduct, which onOrderSummary and
        // refreshSuggestList fill. With several entries for one product the last one wins; with
        // none, the list from the previous picker is kept.
        for(i in 0 until tempCartWeightProduct.size){
            if(tempCartWeightProduct[i].groupId == productResponse.id){
                tempSingleWeightListSuggestProduct = tempCartWeightProduct[i].weights
            }
        }

        val listString: MutableList<String> = ArrayList()
        val stPref = PreferenceStore(this)
        var productAmount = 0.0
        // getOrSaveOrder(null) is used here as a read of the saved order; the product's saved
        // quantity, if any, picks the default option.
        val orderSaved = stPref.getOrSaveOrder(null)

        if (orderSaved != null) {
            for(i in 0 until orderSaved.items.size){
                if(orderSaved.items[i].productId == currentProductSuggestAddToCart){
                    productAmount = orderSaved.items[i].quantity
                }
            }
        }

        val currentL = stPref.getLanguage()
        // Starts at 1; the last weight equal to the saved quantity is preselected. Example: a saved
        // quantity of 0.5 with weights [0.5, 1.0] preselects 0.
        var defaultIndex = 1
        for(i in 0 until tempSingleWeightListSuggestProduct.size){
            if(productAmount == tempSingleWeightListSuggestProduct[i].unit.toDouble()) defaultIndex = i
            // Labels use the Thai text when the saved language is "th" and the English text for
            // any other value.
            listString.add(if (currentL == "th") tempSingleWeightListSuggestProduct[i].thai else tempSingleWeightListSuggestProduct[i].english)
        }

        showWeightPicker(listString, "Suggest", defaultIndex)
    }

    override fun onAddToCartClick() {
        // tagEnableAddToCart is set by acceptYield, so taps do nothing before the product loads,
        // or when a signed-in user sees an out-of-stock product.
        if(tagEnableAddToCart){
            showLoading4()
            strTagFragmentAlert = "SingleProduct"
            // The overlay is shown and the SingleProduct route chosen before checkHasCart, whose
            // answer comes back through the presenter callbacks in this class.
            shippingController?.checkHasCart()
        }
    }

    override fun openNewProductList() {
        var titlePage = ""
        // The language defaults to "th" when the preference is missing; a failed read gives an
        // empty name, which is treated like any non-Thai language.
        val sPrefer = getSharedPreferences("cpfreshmart" + "language", Context.MODE_PRIVATE)

        var name: String
        try {
            name = sPrefer.getString("language", "th")!!
        }catch (err: Exception) {
            name = ""
        }

        // Each language maps to its own tag id for the new-products listing.
        val sTImeTagId = if (name == "th") "11764" else "12227"

        val sTitleNewProduct: String = getString(R.string.home_tag_new_product)
        if (sTitleNewProduct.isNotEmpty()) titlePage = sTitleNewProduct

        // AllProductByTagActivity receives the title, the tag id and false under the AGRUMENT
        // keys; the title stays empty if the string resource is empty.
        val iProductByTag = Intent(this, AllProductByTagActivity::class.java)
        iProductByTag.putExtra("AGRUMENT", titlePage)
        iProductByTag.putExtra("AGRUMENT2", sTImeTagId)
        iProductByTag.putExtra("AGRUMENT3", false)
        startActivity(iProductByTag)
    }

    override fun increaseAmount() {
        // Raises the amount field by one while it is below the stock left in store. A stock value
        // that is missing or not a whole number counts as 0, so the amount then never rises. The
        // field must hold a whole number, as toInt throws otherwise.
        strTagFragmentAlert = "SingleProduct"
        var productAmount = findViewById<TextInputEditText>(R.id.edtAmountProduct).text.toString().toInt()
        var stockLeft: Int = 0
        try {
            stockLeft = detailProduct?.stockLeftInStore!!.toInt()
        } catch (err: Exception){
        }

        val imgAdd = findViewById<AppCompatImageView>(R.id.imgAdd)
        // Example: with stock 3 and a field of 2, the field becomes 3 and the plus icon turns
        // grey, because 3 is no longer below 3. With a field of 1 it becomes 2 and the icon stays
        // green.
        if (productAmount < stockLeft) {
            productAmount++
            findViewById<TextInputEditText>(R.id.edtAmountProduct)?.setText(productAmount.toString())

            imgAdd?.let {
                if (productAmount < stockLeft) {
                    it.setColorFilter(getColor(R.color.colorTextGreen))
                } else {
                    it.setColorFilter(getColor(R.color.colorGrayLight1))
                }
            }
        } else {
            imgAdd?.let {
                it.setColorFilter(getColor(R.color.colorGrayLight1))
            }
        }
    }

    override fun onWishListToggled(productResponse: Product, isFavourite: Boolean) {

        // The access token is read from the token preference; an empty or unreadable token means
        // the user is treated as signed out.
        var tokenAccess = ""
        val token = ""

        if(token.isEmpty()) {
            val spTokenAccess = this.getSharedPreferences("cpfreshmart" + "token", Context.MODE_PRIVATE)
            try {
                tokenAccess  =  spTokenAccess.getString("token", "")!!
            }catch (err: Exception) {
                tokenAccess = ""
            }

        }else{
            val spTokenAccess = this.getSharedPreferences("cpfreshmart" + "token", Context.MODE_PRIVATE)
            val editTokenAccess = spTokenAccess.edit()
            editTokenAccess.putString("token", token)
            editTokenAccess.commit()
        }


        // Signed out, only the suggested row's wishlist flag is cleared and nothing is sent.
        // Signed in, a favourite is deleted and any other is saved. The tag routes the response to
        // acceptRole or acceptTail.
        if (tokenAccess.isEmpty()){
            updateSuggestWishList(false)
        } else {
            // The product id is kept so updateSuggestWishList can find the matching row when the
            // answer comes back.
            val productId = productResponse.id
            tempSuggestProductSelectSeeDetailWishList = productId

            if (isFavourite) {
                removeWishListItem(productId, "deleteWishListSuggest")
            } else{
                addWishListItem(productId, "saveWishListSuggest")
            }
        }
    }

    override fun onFavouriteClicked() {
        // Toggles the main product on the wishlist. tempIsFavourite, which acceptYield sets from
        // the wishlist singleton and the wishlist answers update, decides whether to delete or
        // save.
        var tokenAccess = ""
        val token = ""

        if(token.isEmpty()) {
            val spTokenAccess = this.getSharedPreferences("cpfreshmart" + "token", Context.MODE_PRIVATE)
            try {
                tokenAccess  =  spTokenAccess.getString("token", "")!!
            }catch (err: Exception) {
                tokenAccess = ""
            }

        }else{
            val spTokenAccess = this.getSharedPreferences("cpfreshmart" + "token", Context.MODE_PRIVATE)
            val editTokenAccess = spTokenAccess.edit()
            editTokenAccess.putString("token", token)
            editTokenAccess.commit()
        }

        // Signed-out users get the login prompt instead of a request. The tag given to each
        // request decides how acceptRole and acceptTail update the favourite icon.
        if (tokenAccess.isEmpty()) {
            showLoginPrompt()
        } else if (tempIsFavourite) {
            removeWishListItem(tempDetailProductId, "deleteWishListSingleProduct")
        } else {
            addWishListItem(tempDetailProductId, "saveWishListSingleProduct")
        }
    }

    override fun showLoading() {
        // Asks CartPresenter2.fetchProductOfStore for the product the current route points at: the
        // saved list row with its personalization type, or the main product with none. No call is
        // made before a route is set.
        if (strTagFragmentAlert == "Suggest") {
            cartPresenter?.let { CartPresenter2.fetchProductOfStore(it, currentProductSuggestAddToCart, 0, displayProduct[positionFromProductSuggest].personalizationType, 2) }
        } else if (strTagFragmentAlert == "SingleProduct") {
            cartPresenter?.let { CartPresenter2.fetchProductOfStore(it, tempDetailProductId, 0, null, 6) }
        }
    }

    override fun onCheckoutEnabled(result: Boolean) {
        // Sends the same request as showLoading; the result flag is not read.
        if (strTagFragmentAlert == "Suggest") {
            cartPresenter?.let { CartPresenter2.fetchProductOfStore(it, currentProductSuggestAddToCart, 0, displayProduct[positionFromProductSuggest].personalizationType, 2) }
        } else if (strTagFragmentAlert == "SingleProduct") {
            cartPresenter?.let { CartPresenter2.fetchProductOfStore(it, tempDetailProductId, 0, null, 6) }
        }
    }

    override fun selectSuggestItem(item: Product, position: Int) {
        // Starts adding a list row. The id and position are stored for the presenter callbacks,
        // such as onProductAdded and onOrderSummary, which update the row at this position.
        strTagFragmentAlert = "Suggest"
        currentProductSuggestAddToCart = item.id
        positionFromProductSuggest = position

        shippingController?.checkHasCart()
    }

    override fun onSuggestDecreaseClick(item: Product, position: Int) {
        // Only selects the Suggest route for the callbacks that follow; nothing is sent here.
        strTagFragmentAlert = "Suggest"
    }

    override fun onSuggestIncreaseClick(item: Product, position: Int) {
        // Same as onSuggestDecreaseClick: only the route is set.
        strTagFragmentAlert = "Suggest"
    }

    override fun onSuggestRemoveClick(item: Product) {
        strTagFragmentAlert = "Suggest"
        // The item id must not be null; a null id throws before the presenter is called.
        val productId = item.id!!
        currentProductSuggestAddToCart = productId
        cartPresenter?.removeProduct(productId)
    }

    override fun onSuggestAmountChanged(item: Product, amount: Int) {
        strTagFragmentAlert = "Suggest"
        // Sends the row's new quantity with its personalization type and records the product as
        // the current Suggest target.
        val productId = item.id!!
        currentProductSuggestAddToCart = productId
        cartPresenter?.addProductWithQuantity(productId, amount, item.personalizationType, true)
    }

    override fun decreaseAmount() {
        // Lowers the amount field by one and turns the plus icon green. The field must hold a
        // whole number, as toInt throws otherwise.
        strTagFragmentAlert = "SingleProduct"
        var productAmount = findViewById<TextInputEditText>(R.id.edtAmountProduct).text.toString().toInt()
        val edtAmountProduct = findViewById<TextInputEditText>(R.id.edtAmountProduct)

        if (productAmount > 0) {
            edtAmountProduct?.let {
                productAmount--
                it.setText(productAmount.toString())
            }
            findViewById<AppCompatImageView>(R.id.imgAdd)?.let {
                it.setColorFilter(getColor(R.color.colorTextGreen))
            }
        } else {
            edtAmountProduct?.let {
                productAmount--
                it.setText(productAmount.toString())
            }
            findViewById<AppCompatImageView>(R.id.imgMinus)?.let {
                it.setColorFilter(getColor(R.color.colorGrayLight1))
            }
        }
    }

    override fun onAmountEntered(amount: Int) {
        // Receives the typed amount. A stock value that is missing or not a whole number counts as
        // 0.
        strTagFragmentAlert = "SingleProduct"
        var stockProduct = 0
        try {
            val stockLeft = detailProduct?.stockLeftInStore
            stockProduct = try {
                stockLeft!!.toInt()
            } catch (err: Exception) {
                0
            }
        } catch (err: Exception) {}

        // refreshAmountAndStock sets tagClicked just before it writes the amount field; the first
        // call here after that only clears the flag and sends nothing to the cart.
        if (!tagClicked) {
            runOnUiThread {
                // Example with stock 5: an amount of 4 keeps the plus icon green and sends 4. An
                // amount of 7 rewrites the field to 5, greys the plus icon and sends 5, because
                // the quantity sent is read back from the field.
                if (amount > 0) {
                    findViewById<AppCompatImageView>(R.id.imgMinus)?.setColorFilter(getColor(R.color.colorTextGreen))

                    if (amount < stockProduct) {
                        if (amount + 1 <= stockProduct) {
                            findViewById<AppCompatImageView>(R.id.imgAdd)?.setColorFilter(getColor(R.color.colorTextGreen))
                        } else {
                            findViewById<AppCompatImageView>(R.id.imgAdd)?.setColorFilter(getColor(R.color.colorGrayLight1))
                        }
                    } else {
                        findViewById<TextInputEditText>(R.id.edtAmountProduct)?.setText(stockProduct.toString())
                        findViewById<AppCompatImageView>(R.id.imgAdd)?.setColorFilter(getColor(R.color.colorGrayLight1))
                    }

                    var personalizationType = ""
                    try {
                        personalizationType = detailProduct!!.personalizationType
                    } catch (err: Exception) {}

                    cartPresenter?.addProductWithQuantity(tempDetailProductId, findViewById<TextInputEditText>(R.id.edtAmountProduct)?.text.toString().toInt(), personalizationType, true)
                } else {
                    // An amount of zero or less removes the product and brings back the add button
                    // with its default fields.
                    cartPresenter?.removeProduct(tempDetailProductId)
                    updateAddToCartState(true)
                }
            }
        } else {
            tagClicked = false
        }
    }

    override fun onOrderSummary(itemWeightUnit: Double, productId: String, price: Double, weightList: List<WeightOption>) {
        // Result of a weight add. For a list row the weights are kept for later pickers and the
        // row is marked in cart with its amount; for the main product the weights fill the detail
        // picker and the weight controls replace the add button.
        hideLoadingDialog()
        hideLoading3()

        if (strTagFragmentAlert == "Suggest") {
            tempCartWeightProduct.add(ProductWeight(productId, itemWeightUnit, weightList))

            suggestProductAdapter?.let {
                val posis = positionFromProductSuggest

                it.clearLoading(0, false)
                // Pads itemSelect with false until the saved position exists. Example: position 3
                // with a list of size 2 adds two entries, so index 3 can be set.
                while (it.itemSelect.size <= posis) it.itemSelect.add(false)
                it.itemSelect[posis] = true
                it.displayProduct[posis].stockLeftInStore = itemWeightUnit.toString()
                it.displayProduct[posis].stockKeepingUnit = "W"
                it.itemAmountSpin[posis] = price
                it.notifyItemChanged(posis)
            }
        } else if (strTagFragmentAlert == "SingleProduct") {
            tempSingleWeightListProductDetail = weightList

            // The amount box shows the weight only when it is above zero.
            if(itemWeightUnit > 0){
                findViewById<LinearLayout>(R.id.containerAmount).visibility = View.VISIBLE
                findViewById<AppCompatTextView>(R.id.tvProductAmount).text = itemWeightUnit.toString()
                findViewById<AppCompatTextView>(R.id.tvAmountProductUnit).text = resources.getString(R.string.text_amount_product_weight_unit)
            }else{
                findViewById<LinearLayout>(R.id.containerAmount).visibility = View.GONE
            }

            updateAddToCartState(false, "W")
            // The weight label shows the second option, the index the pickers preselect by
            // default; with fewer than two options the label is left as it was.
            if (weightList.size > 1) {
                findViewById<AppCompatTextView>(R.id.tvProductWeigh).text = "${weightList[1].unit} ${resources.getString(R.string.text_amount_product_weight_unit)}"
            }
        }
    }

    override fun onCartLoaded(data: List<SingleProductOfStoreResponseModel>, itemsInOrder: List<CartProduct>) {
    }

    override fun onLoadingFinished() {
        // Re-reads cart amounts and list flags from the saved order, hides both loading indicators
        // and redraws the badge. A badge that is missing or not a whole number counts as 0 and
        // hides the badge.
        refreshAmountAndStock()
        refreshSuggestList()
        hideLoadingDialog()
        hideLoading3()

        val badgeText = findViewById<AppCompatTextView>(R.id.tvBadge)
        val strBadge = PreferenceStore(this).getBadge()

        var badge = 0
        try {
            badge = strBadge!!.toInt()
        }catch (exception: Exception) {}

        if (badge > 0) {
            badgeText?.visibility = View.VISIBLE
            badgeText?.text = badge.toString()
        } else {
            badgeText?.visibility = View.GONE
        }
    }

    override fun onCartCleared() {
        // Does the same as onLoadingFinished: refreshes from the saved order, hides both loading
        // indicators and redraws the badge.
        refreshAmountAndStock()
        refreshSuggestList()
        hideLoadingDialog()
        hideLoading3()

        val badgeText = findViewById<AppCompatTextView>(R.id.tvBadge)
        val strBadge = PreferenceStore(this).getBadge()

        var badge = 0
        try {
            badge = strBadge!!.toInt()
        }catch (exception: Exception) {}

        if (badge > 0) {
            badgeText?.visibility = View.VISIBLE
            badgeText?.text = badge.toString()
        } else {
            badgeText?.visibility = View.GONE
        }
    }

    override fun onProductAdded(totalCartCount: Int, productId: String, amountRequest: Int) {
        // Result of a quantity add. It is routed like onOrderSummary, with the cart count in place
        // of the weight.
        hideLoadingDialog()
        hideLoading3()
        if (strTagFragmentAlert == "Suggest") {

            suggestProductAdapter?.let {
                val position = positionFromProductSuggest
                it.clearLoading(0, false)
                while (it.itemSelect.size <= position) it.itemSelect.add(false)
                it.itemSelect[position] = true
                it.displayProduct[position].stockLeftInStore = totalCartCount.toString()
                it.itemAmount[position] = amountRequest
                it.notifyItemChanged(position)
            }

        } else if (strTagFragmentAlert == "SingleProduct") {

            // The amount box shows the count only when it is above zero.
            if(totalCartCount > 0){
                findViewById<LinearLayout>(R.id.containerAmount).visibility = View.VISIBLE

                findViewById<AppCompatTextView>(R.id.tvProductAmount).text = totalCartCount.toString()
                findViewById<AppCompatTextView>(R.id.tvAmountProductUnit).text = resources.getString(R.string.text_amount_product_unit)
            }else{
                findViewById<LinearLayout>(R.id.containerAmount).visibility = View.GONE
            }

            updateAddToCartState(false)
            // The field shows the amount requested, which can differ from the cart total shown in
            // the amount box.
            findViewById<TextInputEditText>(R.id.edtAmountProduct).setText(amountRequest.toString())
        }
    }

    override fun onCouponCleared() {
        // Undoes the pending add on the routed target, then asks whether to go on with a
        // pre-order.
        if (strTagFragmentAlert == "Suggest") {
            suggestProductAdapter?.setLoading(false, positionFromProductSuggest)
        } else if (strTagFragmentAlert == "SingleProduct") {
            updateAddToCartState(true, "W")
        }

        hideLoadingDialog()
        hideLoading3()

        if (!isFinishing && !isDestroyed) {
            val messagePreOrder = resources.getString(R.string.text_pre_order)
            val titleButtonClose = resources.getString(R.string.btn_cancel)
            val titleButtonGotIt = resources.getString(R.string.btn_ok)

            // Confirming this dialog comes back through onNegativeClick as "ClearCart", which calls
            // fetchOrders(true).
            val confirmDialog = ConfirmDialog.newInstance("", messagePreOrder, titleButtonClose, titleButtonGotIt, "ClearCart")
            confirmDialog.show(supportFragmentManager, ProductDetailActivity::class.java.name)
        }
    }

    override fun hideLoading() {
        hideLoadingDialog()

        if (strTagFragmentAlert == "Suggest") {
            // Finds the list row for the current product by id rather than by the saved position.
            // With duplicate ids the last row is used, and no match leaves the list untouched.
            var suggestIndex = -1

            for (i in 0 until displayProduct.size) {
                if (displayProduct[i].id == currentProductSuggestAddToCart) {
                    suggestIndex = i
                }
            }

            if (suggestIndex > -1) {
                suggestProductAdapter?.clearLoading(suggestIndex, true)
            }

        } else if (strTagFragmentAlert == "SingleProduct") {
        }

        hideLoading3()
    }

    override fun onPaymentError(message: String) {
        // Clears the row's loading state the same way as hideLoading before showing the error.
        if (strTagFragmentAlert == "Suggest") {
            var suggestIndex = -1

            for (i in 0 until displayProduct.size) {
                if (displayProduct[i].id == currentProductSuggestAddToCart) {
                    suggestIndex = i
                }
            }

            if (suggestIndex > -1) {
                suggestProductAdapter?.clearLoading(suggestIndex, true)
            }

        } else if (strTagFragmentAlert == "SingleProduct") {
        }

        hideLoadingDialog()
        hideLoading3()

        // Confirming the error dialog (tag OrderFail) comes back through onNegativeClick, which
        // restarts the main screen in a fresh task.
        if (!isFinishing && !isDestroyed) {
            val titleButtonOk = resources.getString(R.string.btn_ok)

            val confirmDialog = ConfirmDialog.newInstance("", message, "", titleButtonOk, "OrderFail")
            confirmDialog.show(supportFragmentManager, ProductDetailActivity::class.java.name)
        }
    }

    override fun onPaymentStarted() {
        hideLoadingDialog()
        hideLoading3()

        // The "ProductDetail" marker and two empty strings go to DeliveryMethodActivity. Request
        // code 888 is handled in onActivityResult, which creates the cart from the chosen order.
        val intent = Intent(this, DeliveryMethodActivity::class.java)
        intent.putExtra("AGRUMENT4", "ProductDetail")
        intent.putExtra("AGRUMENT5", "")
        intent.putExtra("AGRUMENT6", "")

        startActivityForResult(intent, 888)
    }

    override fun onCartClick() {
        val preferenceStore = PreferenceStore(this)
        // Three cases: a saved cart and a token open the cart for the saved customer id; a saved
        // cart without a token asks the user to sign in; no saved cart shows an empty-cart notice.
        if (preferenceStore.getCartId().isNotEmpty()) {
            if (preferenceStore.accessToken().isNotEmpty()) {
                val customerId = preferenceStore.getCustomerId()
                val intent = Intent(this, CartActivity::class.java)
                intent.putExtra("AGRUMENT", customerId)
                startActivity(intent)
            } else {
                showLoginPrompt()
            }
        } else if (!isFinishing && !isDestroyed) {
            val messageCartEmpty = resources.getString(R.string.text_cart_empty)
            val titleButtonClose = resources.getString(R.string.btn_close)

            val confirmDialog = ConfirmDialog.newInstance("", messageCartEmpty, "", titleButtonClose, "CartEmpty")
            confirmDialog.show(supportFragmentManager, ProductDetailActivity::class.java.name)
        }
    }

    override fun acceptItem(response: PersonalizationResponse?, tag: String) {
        // A non-empty product list is appended to displayProduct and the section shown. An empty
        // or missing list hides the section, and a null response changes nothing. The tag is not
        // read.
        if (response != null) {
            val products = response.personalization?.products
            if (!products.isNullOrEmpty()) {
                findViewById<LinearLayout>(R.id.containRecommendProduct).visibility = View.VISIBLE
                val loadedProducts = response.personalization?.products
                if (loadedProducts != null) {
                    displayProduct.addAll(loadedProducts)
                    refreshSuggestList()
                }
                return
            }
            findViewById<LinearLayout>(R.id.containRecommendProduct).visibility = View.GONE
        }
    }

    override fun acceptYield(data: ProductResponse?) {
        // detailProduct is replaced even by a null response; in that case only the overlay is
        // hidden and the content shown.
        detailProduct = data
        if (data != null) {
            val stPref = PreferenceStore(this)
            val strKeyCustomer = stPref.getCustomerId()
            val strTokenAccess = stPref.accessToken()

            // Only the first image is used; with no images the source is empty and the default
            // picture is loaded.
            val stProductImage: String? = if (data.images.size > 0) data.images[0].src else ""

            // tagReload is true between onStart and onPause, so images are not requested while the
            // page is in the background.
            if (tagReload) {
                val requestBuilder = if (stProductImage.isNullOrEmpty()) {
                    Glide.with(this).load(R.drawable.bg_default_product)
                } else {
                    Glide.with(this).load(stProductImage)
                }
                requestBuilder.apply(RequestOptions()).placeholder(R.drawable.bg_default_product).into(findViewById<ImageRatioView>(R.id.imgProduct))
            }

            // The amount box appears only for a signed-in user, meaning both a customer id and a
            // token are saved. A stock value that is not a whole number shows 0.
            if (strKeyCustomer.isNotEmpty() && strTokenAccess.isNotEmpty()) {
                findViewById<LinearLayout>(R.id.containerAmount)?.visibility = View.VISIBLE
                var productAmount = 0

                try {
                    productAmount = data.stockLeftInStore.toInt()
                }catch (err: Exception){}

                findViewById<AppCompatTextView>(R.id.tvProductAmount)?.text = productAmount.toString()
            }else{
                findViewById<LinearLayout>(R.id.containerAmount)?.visibility = View.GONE
            }

            findViewById<AppCompatTextView>(R.id.tvProductName)?.text = data.name
            findViewById<AppCompatTextView>(R.id.tvProductDetail)?.text = data.description

            // Defaults to "Q". "W" marks a product sold by weight, which shows the per-weight
            // price label and the weight unit.
            var stockKeepingUnit: String? = "Q"
            try {
                stockKeepingUnit = data.stockKeepingUnit
            }catch (err: Exception){}


            if(stockKeepingUnit == "W"){
                findViewById<AppCompatTextView>(R.id.tvProductPriceDiscountWeightUnit)?.visibility = View.VISIBLE
                findViewById<AppCompatTextView>(R.id.tvAmountProductUnit)?.text = resources.getString(R.string.text_amount_product_weight_unit)
            }else{
                findViewById<AppCompatTextView>(R.id.tvProductPriceDiscountWeightUnit)?.visibility = View.GONE
                findViewById<AppCompatTextView>(R.id.tvAmountProductUnit)?.text = resources.getString(R.string.text_amount_product_unit)
            }

            // With no sale price the regular price shows in black and the old price is hidden.
            // Example: regularPrice "59" shows "฿59.00".
            if(data.salePrice.isEmpty()){

                findViewById<AppCompatTextView>(R.id.tvProductPriceDiscount)?.text = "฿" + String.format("%.2f", data.regularPrice.toDouble())

                findViewById<AppCompatTextView>(R.id.tvProductPriceDiscount)?.setTextColor(getColor(R.color.colorBlack))
                findViewById<AppCompatTextView>(R.id.tvProductPriceDiscountWeightUnit)?.setTextColor(getColor(R.color.colorBlack))

                findViewById<AppCompatTextView>(R.id.tvProductPriceOld)?.visibility = View.INVISIBLE

            } else {

                // With a sale price, the sale amount takes the discount colour and the regular
                // price is struck through beside it, followed by the per-weight label for "W"
                // products.
                findViewById<AppCompatTextView>(R.id.tvProductPriceDiscount)?.text = "฿" + String.format("%.2f", data.salePrice.toDouble())

                findViewById<AppCompatTextView>(R.id.tvProductPriceDiscount)?.setTextColor(getColor(R.color.colorTextDiscount))
                findViewById<AppCompatTextView>(R.id.tvProductPriceDiscountWeightUnit)?.setTextColor(getColor(R.color.colorTextDiscount))
                findViewById<AppCompatTextView>(R.id.tvProductPriceOld)?.let {
                    it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }

                if(stockKeepingUnit == "W"){
                    findViewById<AppCompatTextView>(R.id.tvProductPriceOld)?.text = "฿" + String.format("%.2f", data.regularPrice.toDouble()) + " " + resources.getString(R.string.product_per_weight_unit)
                }else{
                    findViewById<AppCompatTextView>(R.id.tvProductPriceOld)?.text = "฿" + String.format("%.2f", data.regularPrice.toDouble())
                }

                findViewById<AppCompatTextView>(R.id.tvProductPriceOld)?.visibility = View.VISIBLE
            }

            findViewById<AppCompatTextView>(R.id.tvProductWeight)?.text = data.weight
            findViewById<AppCompatTextView>(R.id.tvProductSize)?.text = "${data.dimensions.length} x ${data.dimensions.width} x ${data.dimensions.height}"

            findViewById<AppCompatTextView>(R.id.tvProductID)?.text = data.sku
            findViewById<AppCompatTextView>(R.id.tvProductCategory)?.visibility = View.INVISIBLE

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Replaces the plain description set above with its rendered HTML; older platform
                // versions use the single-argument form.
                findViewById<AppCompatTextView>(R.id.tvProductDetail)?.text = Html.fromHtml(data.description, Html.FROM_HTML_MODE_COMPACT)
            } else {
                findViewById<AppCompatTextView>(R.id.tvProductDetail)?.text = Html.fromHtml(data.description)
            }

            // The favourite flag is only set to true here, from the wishlist kept in the
            // singleton. It starts false and is reset by onSuggestProductClick.
            val wishlistModel = SingletonWishListResponseModel.getInstance()?.responseModel

            if (wishlistModel != null) {
                for(i in 0 until wishlistModel.wishList.size){
                    if(tempDetailProductId == wishlistModel.wishList[i].product.id){
                        tempIsFavourite = true
                    }
                }
            }

            updateFavouriteIcon()
            var amountStatus = 0
            var saleFlashColor: String? = ""
            var discountSingleCustomText: String? = ""
            var discountSingleCustomTextEn: String? = ""

            // The flag card appears only when manual_discount_display is "yes" and a
            // sale_flash_color is given. It then shows the custom text for the saved language. The
            // casts expect string values, and any other type throws.
            val productAttributes = data.metaData

            for(i in 0 until productAttributes.size){
                val attribute = productAttributes[i]
                if(attribute.key == "manual_discount_display" && attribute.value == "yes") amountStatus = 1
                if(attribute.key == "sale_flash_color") saleFlashColor = attribute.value as String
                if(attribute.key == "discount_single_custom_text") discountSingleCustomText = attribute.value as String
                if(attribute.key == "discount_single_custom_text_en") discountSingleCustomTextEn = attribute.value as String
            }

            // Example: manual_discount_display "yes" and a colour, but an empty Thai text with the
            // language "th", shows the card and then hides it again.
            if(amountStatus != 0 && !saleFlashColor.isNullOrEmpty()) {
                findViewById<CardView>(R.id.containerFlag)?.visibility = View.VISIBLE

                if(stPref.getLanguage() == "th"){
                    if(!discountSingleCustomText.isNullOrEmpty()){
                        findViewById<AppCompatTextView>(R.id.tvProductFlag)?.text = discountSingleCustomText
                    }else{
                        findViewById<CardView>(R.id.containerFlag).visibility = View.GONE
                    }
                }else{
                    if(!discountSingleCustomTextEn.isNullOrEmpty()){
                        findViewById<AppCompatTextView>(R.id.tvProductFlag)?.text = discountSingleCustomTextEn
                    }else{
                        findViewById<CardView>(R.id.containerFlag).visibility = View.GONE
                    }
                }

                // A value Color.parseColor cannot parse leaves the card's own colour.
                try {
                    findViewById<CardView>(R.id.containerFlag)?.setCardBackgroundColor(Color.parseColor(saleFlashColor))
                } catch (e: IllegalArgumentException) {
                }
            } else {
                findViewById<CardView>(R.id.containerFlag)?.visibility = View.GONE
            }


            var isOrderPreOder = false
            var tagIcon: String? = ""
            var tagBrand: String? = ""

            // A tag with slug "cny" turns the button into a pre-order button. Each tag is also
            // matched by id against the icon and brand lists of the icon-tag singleton, and the
            // last matching tag with a non-empty icon sets each image.
            for(i in 0 until data.tags.size){
                val productTag = data.tags[i]

                if(productTag.slug == "cny") isOrderPreOder = true

                // With no singleton, a fresh IconTagResponseModel is used.
                var iconTag: IconTagResponseModel? = IconTagResponseModel()
                val singletonIconTag = SingletonIconTagResponseModel.getInstance()
                if (singletonIconTag != null) {
                    iconTag = singletonIconTag.responseModel
                }

                if (iconTag != null) {
                    for(j in 0 until iconTag.productFixTagIcon.size){
                        if(productTag.id == iconTag.productFixTagIcon[j].id){
                            var stImageIcon = ""

                            try {
                                stImageIcon = productTag.icon as String
                            }catch (err: Exception){}

                            if(stImageIcon.isNotEmpty()){
                                tagIcon = stImageIcon
                            }

                            break
                        }
                    }

                    for(j in 0 until iconTag.productFixTagBrand.size){
                        if(productTag.id == iconTag.productFixTagBrand[j].id){
                            var stImage = ""

                            try {
                                stImage = productTag.icon as String
                            }catch (err: Exception){}

                            if(stImage.isNotEmpty()){
                                tagBrand = stImage
                            }

                            break
                        }
                    }
                }
            }

            // A tag image is shown only when an icon was found, and it is loaded only while
            // tagReload is set.
            if(!tagIcon.isNullOrEmpty()){
                findViewById<AppCompatImageView>(R.id.imgTagIcon)?.visibility = View.VISIBLE

                if (tagReload) {
                    Glide.with(this).load(tagIcon).apply(RequestOptions()).placeholder(R.drawable.bg_default_product).into(findViewById<AppCompatImageView>(R.id.imgTagIcon))
                }
            }else{
                findViewById<AppCompatImageView>(R.id.imgTagIcon)?.visibility = View.GONE
            }

            if(!tagBrand.isNullOrEmpty()){
                findViewById<AppCompatImageView>(R.id.imgTagBrand)?.visibility = View.VISIBLE

                if (tagReload) {
                    Glide.with(this).load(tagBrand).apply(RequestOptions()).placeholder(R.drawable.bg_default_product).into(findViewById<AppCompatImageView>(R.id.imgTagBrand))
                }
            }else{
                findViewById<AppCompatImageView>(R.id.imgTagBrand)?.visibility = View.GONE
            }

            val btnAddToCart = findViewById<AppCompatButton>(R.id.btnAddToCart)
            btnAddToCart?.let {
                if (isOrderPreOder) {
                    it.text = getString(R.string.btn_pre_order)
                    it.background = getDrawable(R.drawable.bg_btn_yellow_radius16)
                } else {
                    it.text = getString(R.string.btn_add_cart)
                    it.background = getDrawable(R.drawable.bg_btn_green_gradient_radius16)
                }
            }

            // Signed-in users see a disabled grey out-of-stock button when the stock is missing,
            // unreadable or zero or less; "0" is one example. Signed-out users always get an
            // enabled button, because stock is checked only for signed-in users.
            val enableAddToCart: Boolean
            if(strKeyCustomer.isNotEmpty() && strTokenAccess.isNotEmpty()){
                var productAmount: Int

                try {
                    productAmount = if (!data.stockLeftInStore.isNullOrEmpty()) data.stockLeftInStore.toInt() else 0
                }catch (exception: Exception) {
                    productAmount = 0
                }

                if(productAmount <= 0){
                    btnAddToCart?.isEnabled = false
                    enableAddToCart = false
                    btnAddToCart?.text = getString(R.string.text_out_of_stock)
                    btnAddToCart?.background = getDrawable(R.drawable.bg_btn_gray_radius16)

                }else{
                    btnAddToCart?.isEnabled = true
                    btnAddToCart?.let {
                        if (isOrderPreOder) {
                            it.text = getString(R.string.btn_pre_order)
                            it.background = getDrawable(R.drawable.bg_btn_yellow_radius16)
                        } else {
                            it.text = getString(R.string.btn_add_cart)
                            it.background = getDrawable(R.drawable.bg_btn_green_gradient_radius16)
                        }
                    }
                    enableAddToCart = true
                }
            } else {
                btnAddToCart?.isEnabled = true
                btnAddToCart?.let {
                    if (isOrderPreOder) {
                        it.text = getString(R.string.btn_pre_order)
                        it.background = getDrawable(R.drawable.bg_btn_yellow_radius16)
                    } else {
                        it.text = getString(R.string.btn_add_cart)
                        it.background = getDrawable(R.drawable.bg_btn_green_gradient_radius16)
                    }
                }
                enableAddToCart = true
            }

            // This flag gates onAddToCartClick; refreshAmountAndStock then shows this product's
            // cart state from the saved order.
            tagEnableAddToCart = enableAddToCart
            refreshAmountAndStock()

            // Related products are requested once, for the first product loaded on this page.
            if (!isRelatedRequested) {
                isRelatedRequested = true
                // The request passes this page as listener together with the product's sku.
                val apis = ApiConnection(this, "getProductPersonalizationApi")
                apis.getSingleProductOfStore(productDetailView.getRootView(), this, "single", "related", data.sku)
            }
        }

        // Runs for null data too, so the overlay is removed and the page is shown whatever came
        // back.
        hideLoading3()
        showContentPage()
    }

    override fun acceptPower(isLoggedIn: Boolean) {
        // Shows the cart badge for a signed-in user and hides it otherwise; a badge that is not a
        // whole number counts as 0.
        val badgeText = findViewById<AppCompatTextView>(R.id.tvBadge)
        if (isLoggedIn) {
            val strBadge = PreferenceStore(this).getBadge()

            var badge = 0
            try {
                badge = strBadge!!.toInt()
            }catch (exception: Exception) {}

            if (badge > 0) {
                badgeText?.visibility = View.VISIBLE
                badgeText?.text = badge.toString()
            } else {
                badgeText?.visibility = View.GONE
            }
        } else {
            badgeText?.visibility = View.GONE
        }
        // Setting isTokenChecked lets onResume sync the account again. Before the first answer
        // arrives it skips the sync, so the sync started in onCreate is not repeated.
        isTokenChecked = true
    }

    override fun onRetry() {
        // Hides both loading indicators and asks the user to sign in.
        hideLoadingDialog()
        hideLoading3()
        showLoginPrompt()
    }

    override fun onAddressSelected(dataModel: Order, shippingType: String, shippingName: String) {
        // The chosen order is kept and passed to createCart on the shipping presenter.
        deliveryMethodOrder = dataModel
        shippingController?.createCart(dataModel)
    }

    override fun acceptRole(response: WishListAddResponse?, tag: String) {
        // The tag given in addWishListItem decides whether the list row or the main product is
        // marked as a favourite.
        if (tag == "saveWishListSuggest") {
            updateSuggestWishList(true)
        } else if (tag == "saveWishListSingleProduct") {
            tempIsFavourite = true
            updateFavouriteIcon()
        }
    }

    override fun acceptTail(response: WishlistDeleteResponseModel?, tag: String) {
        // The tag given in removeWishListItem decides whether the list row or the main product is
        // unmarked.
        if (tag == "deleteWishListSuggest") {
            updateSuggestWishList(false)
        } else if (tag == "deleteWishListSingleProduct") {
            tempIsFavourite = false
            updateFavouriteIcon()
        }
    }

    override fun onNegativeClick(tag: String) {
        // Login opens the login screen with request code 777, which onActivityResult handles, and
        // passes this page's simple class name under AGRUMENT.
        if (tag == "Login") {
            val pageComeIn = ProductDetailActivity::class.simpleName!!
            val intent = Intent(this, LoginActivity::class.java)
            intent.putExtra("AGRUMENT", pageComeIn)
            intent.putExtra("AGRUMENT2", "")
            intent.putExtra("AGRUMENT3", "")
            startActivityForResult(intent, 777)
        } else if (tag == "OrderFail") {
            // OrderFail restarts the main screen and clears the task, so this page is not returned
            // to.
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("AGRUMENT", "")
            intent.putExtra("AGRUMENT2", false)
            intent.putExtra("AGRUMENT3", false)
            intent.putExtra("AGRUMENT4", false)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        } else if (tag == "ClearCart") {
            // The loading dialog is hidden again by the presenter callbacks that follow fetchOrders.
            showLoadingDialog()
            // The presenter re-fetches the orders after the pre-order prompt is confirmed.
            cartPresenter?.fetchOrders(true)
        }
    }

    override fun onBackClick() {
        onBackPressed()
    }

    override fun onSwitchAddress() {
        // Relaunches the page with the same intent, so the product id and back flag carry over and
        // everything loads from scratch.
        finish()
        startActivity(intent)
    }

    fun showLoginPrompt() {
        // Skipped while the activity is finishing or destroyed, so no dialog is attached to a page
        // that is going away. Confirming comes back through onNegativeClick with the Login tag.
        if (!isFinishing && !isDestroyed) {
            val messageWantLogin = resources.getString(R.string.text_want_login)
            val titleButtonCancel = resources.getString(R.string.btn_cancel)
            val titleButtonCheckOut = resources.getString(R.string.btn_login)

            val confirmDialog = ConfirmDialog.newInstance("", messageWantLogin, titleButtonCancel, titleButtonCheckOut, "Login")
            confirmDialog.show(supportFragmentManager, ProductDetailActivity::class.java.name)
        }
    }

    //endregion

    //region SHOW DIALOG METHOD

    override fun showDetailWeightPicker() {
        // Picker for the main product. Its options come from tempSingleWeightListProductDetail,
        // which onOrderSummary and refreshAmountAndStock fill.
        val listString: MutableList<String> = ArrayList()
        val stPref = PreferenceStore(this)
        val orderSaved = stPref.getOrSaveOrder(null)
        var productAmount = 0.0

        if (orderSaved != null) {

            for(i in 0 until orderSaved.items.size){
                if(orderSaved.items[i].productId == tempDetailProductId){
                    productAmount = orderSaved.items[i].quantity
                }

            }
        }

        val currentL = stPref.getLanguage()
        // Same default rule as showSingleWeightPicker: the last weight equal to the saved quantity
        // is preselected.
        var defaultIndex = 1
        for(i in 0 until tempSingleWeightListProductDetail.size){
            if(productAmount == tempSingleWeightListProductDetail[i].unit.toDouble()) defaultIndex = i
            listString.add(if (currentL == "th") tempSingleWeightListProductDetail[i].thai else tempSingleWeightListProductDetail[i].english)
        }

        showWeightPicker(listString, "SingleProduct", defaultIndex)
    }

    fun showWeightPicker(weightList: List<String>, title: String, selectedIndex: Int) {
        // Callers pass "SingleProduct" or "Suggest" as the title, the two tags onItemSelected
        // handles. The labels are copied into a new mutable list for the dialog.
        if (!isFinishing && !isDestroyed) {
            val weightPickerDialog = ListSpinnerDialog.newInstance("", false, weightList.toMutableList(), selectedIndex, title)
            weightPickerDialog.show(supportFragmentManager, CheckOutActivity::class.java.name)
        }
    }

    //endregion

    //region REQUEST CALLBACK
    override fun onSearchChanged(text: String, tag: String) {
    }

    override fun logInfo(message: String, tag: String) {
        // Shared recovery for logInfo, reportError and reportWarning: the page is shown and the
        // dialog hidden. A failed wishlist request clears the list row's flag, or repaints the
        // main icon from the unchanged tempIsFavourite.
        showContentPage()
        hideLoadingDialog()

        if (tag == "saveWishListSuggest" || tag == "deleteWishListSuggest") {
            updateSuggestWishList(false)
        } else if (tag == "saveWishListSingleProduct" || tag == "deleteWishListSingleProduct") {
            updateFavouriteIcon()
        }
    }

    override fun reportError(error: Throwable, tag: String) {
        // Same recovery as logInfo.
        showContentPage()
        hideLoadingDialog()

        if (tag == "saveWishListSuggest" || tag == "deleteWishListSuggest") {
            updateSuggestWishList(false)
        } else if (tag == "saveWishListSingleProduct" || tag == "deleteWishListSingleProduct") {
            updateFavouriteIcon()
        }
    }

    override fun reportFailure(error: Throwable) {
        // Failures without a tag only restore the page and hide the dialog.
        showContentPage()
        hideLoadingDialog()
    }

    override fun reportWarning(tag: String) {
        // Same recovery as logInfo. loadProductDetailPage also calls this when offline, with a tag
        // that matches no wishlist branch.
        showContentPage()
        hideLoadingDialog()

        if (tag == "saveWishListSuggest" || tag == "deleteWishListSuggest") {
            updateSuggestWishList(false)
        } else if (tag == "saveWishListSingleProduct" || tag == "deleteWishListSingleProduct") {
            updateFavouriteIcon()
        }
    }

    override fun onCloseClick(tag: String) {
    }

    override fun onPositiveClick(tag: String) {
    }
    //endregion

    //region HELPER METHOD
    fun updateSuggestWishList(isFavorite: Boolean) {
        // Clears the adapter's loading position. The wishlist flag of every row whose id matches
        // the product stored by onWishListToggled is set to isFavorite, and those rows are
        // redrawn.
        suggestProductAdapter?.let { adapter ->
            val wishlistId = tempSuggestProductSelectSeeDetailWishList

            adapter.loadingPosition = -1

            var changedIndex = 0
            for (i in 0 until adapter.displayProduct.size) {
                if (wishlistId == adapter.displayProduct[i].id) {
                    adapter.itemWidshlist[i] = true
                    changedIndex = i
                }
            }

            adapter.notifyItemChanged(changedIndex)
        }

        if (isFavorite) {
            suggestProductAdapter?.let {
                val id = tempSuggestProductSelectSeeDetailWishList
                for (i in 0 until it.displayProduct.size) {
                    if (id == it.displayProduct[i].id) {
                        it.itemWidshlist[i] = true
                        it.notifyItemChanged(i)
                    }
                }
            }
        } else {
            suggestProductAdapter?.let {

                val id = tempSuggestProductSelectSeeDetailWishList
                for (i in 0 until it.displayProduct.size) {
                    if (id == it.displayProduct[i].id) {
                        it.itemWidshlist[i] = false
                        it.notifyItemChanged(i)
                    }
                }
            }
        }
    }

    /**
     * Red when tempIsFavourite is set, light grey otherwise.
     */
    fun updateFavouriteIcon() {
        findViewById<AppCompatImageView>(R.id.btnFavourite)?.let {
            if (tempIsFavourite) {
                it.setColorFilter(getColor(R.color.colorRedCPFM))
            } else {
                it.setColorFilter(getColor(R.color.colorGrayLight4))
            }
        }
    }

    /**
     * Reads the saved order to show the main product's cart state. The defaults are weight 0.1 and
     * quantity 1; a matching order item replaces the weight for "W" items and the quantity for any
     * other unit.
     */
    fun refreshAmountAndStock() {
        val standarPref = PreferenceStore(this)
        val orders = standarPref.getOrSaveOrder(null)
        var skuProduct: String? = ""

        var productPrice = 0.1
        var quantityProduct = 1
        var checkWeigh = false

        if (orders != null) {
            for (i in 0 until orders.items.size) {
                val item = orders.items[i]
                // Items are matched on detailProduct's productId, so nothing matches until the
                // product has loaded.
                if (detailProduct?.productId == item.productId) {

                    skuProduct = item.stockKeepingUnit
                    if(skuProduct == "W"){
                        productPrice = 0.1
                        try {
                            productPrice = item.quantity
                        }catch (err: Exception){}
                    }else{
                        quantityProduct = 1
                        try {
                            quantityProduct = item.quantity.toInt()
                        }catch (err: Exception){}
                    }

                    // Cart controls are shown only to a signed-in user. In that case the product's
                    // weight options also become the detail picker's list, or an empty list when
                    // they are missing.
                    if (standarPref.accessToken().isNotEmpty()) {
                        var weightOptions: List<WeightOption>
                        try {
                            weightOptions = detailProduct?.unitPricingMeasure!!
                        }catch (err: Exception){
                            weightOptions = ArrayList()
                        }
                        tempSingleWeightListProductDetail = weightOptions
                        checkWeigh = true
                    } else {
                        checkWeigh = false
                    }
                }
            }
        }

        // refreshText false keeps the amount fields from being reset, since they are written just
        // below. Example: a "W" item of 0.5 for a signed-in user shows the weight controls with
        // "0.5"; no matching item shows the add button.
        updateAddToCartState(!checkWeigh, skuProduct, false)
        // Set before the amount field is written; onAmountEntered clears it on its next call and
        // sends nothing.
        tagClicked = true

        findViewById<AppCompatTextView>(R.id.tvProductWeigh)?.text = productPrice.toString()
        findViewById<TextInputEditText>(R.id.edtAmountProduct)?.setText(quantityProduct.toString())

        var stockProductInt = 0
        try{
            stockProductInt = detailProduct?.stockLeftInStore!!.toInt()
        }catch (error: Exception) {
        }

        // Clamps the field to the stock: a quantity of 3 with stock 2 writes 2 and greys the plus
        // icon. A stock that is missing or unreadable counts as 0, so the field then shows 0.
        if (quantityProduct < stockProductInt) {
            if (quantityProduct+1 <= stockProductInt) {
                findViewById<AppCompatImageView>(R.id.imgAdd)?.setColorFilter(getColor(R.color.colorTextGreen))
            } else {
                findViewById<AppCompatImageView>(R.id.imgAdd)?.setColorFilter(getColor(R.color.colorGrayLight1))
            }
        } else {
            findViewById<TextInputEditText>(R.id.edtAmountProduct)?.setText(stockProductInt.toString())
            findViewById<AppCompatImageView>(R.id.imgAdd)?.setColorFilter(getColor(R.color.colorGrayLight1))
        }
    }

    /**
     * Builds per-row lists for the adapter, each indexed like displayProduct: wishlist flags,
     * quantities, weights and in-cart flags.
     */
    fun refreshSuggestList() {
        val standarWishlistInCart : MutableList<Boolean> = ArrayList()

        val wishlistModel = SingletonWishListResponseModel.getInstance()?.responseModel

        // Without a wishlist in the singleton, the flag list stays empty instead of holding false
        // for each row.
        if (wishlistModel != null) {
            for(i in 0 until displayProduct.size){
                standarWishlistInCart.add(false)

                for(j in 0 until wishlistModel.wishList.size){
                    if(displayProduct[i].id == wishlistModel.wishList[j].product.id){
                        standarWishlistInCart[i] = true
                        break
                    }
                }
            }
        }

        val arrCount: MutableList<Int> = ArrayList()
        val arrWeigh: MutableList<Double> = ArrayList()

        // Defaults match refreshAmountAndStock: quantity 1 and weight 0.1 for every row.
        for(i in 0 until displayProduct.size) {
            arrCount.add(1)
            arrWeigh.add(0.1)
        }

        val standarPref = PreferenceStore(this)
        val orders = standarPref.getOrSaveOrder(null)
        val standarProductInCart : MutableList<Boolean> = ArrayList()

        // Without a saved order, the in-cart list stays empty.
        if (orders != null) {
            for(i in 0 until displayProduct.size){

                val product = displayProduct[i]
                var checkProductHaveInCart = -1

                for(j in 0 until orders.items.size){
                    val orderItem = orders.items[j]

                    if(product.id == orderItem.productId){
                        if(orderItem.stockKeepingUnit == "W"){

                            var priceTotal = 0.1
                            try {
                                priceTotal = orderItem.quantity
                            }catch (err: Exception){}

                            arrWeigh[i] = priceTotal
                        }else{

                            var numner = 1
                            try {
                                numner = orderItem.quantity.toInt()
                            }catch (err: Exception){}

                            arrCount[i] = numner
                        }

                        // Holds the row index, not the order item index. The row is marked in cart
                        // only for a signed-in user.
                        checkProductHaveInCart = i
                    }
                }

                if(checkProductHaveInCart > -1 && standarPref.accessToken().isNotEmpty()){
                    standarProductInCart.add(true)

                    var id = ""
                    try {
                        id = displayProduct[checkProductHaveInCart].id
                    }catch (err: Exception){}

                    var stockLeftPrice = 0.0
                    try {
                        stockLeftPrice = displayProduct[checkProductHaveInCart].price.toDouble()
                    }catch (err: Exception){}

                    var weightOption: List<WeightOption>
                    try {
                        weightOption = displayProduct[checkProductHaveInCart].unitPricingMeasure
                    }catch (err: Exception){
                        weightOption = ArrayList()
                    }

                    // Each in-cart row appends its id, price and weight options to
                    // tempCartWeightProduct for showSingleWeightPicker. Nothing is removed here,
                    // and the picker takes the last entry for an id.
                    tempCartWeightProduct.add(ProductWeight(id, stockLeftPrice, weightOption))
                }else{
                    standarProductInCart.add(false)
                }
            }
        }


        var enableStatus = false
        try {
            enableStatus = suggestProductAdapter?.isEnabled!!
        }catch (error: Exception) {
        }

        // After the first fill only the per-row amounts and in-cart and wishlist flags are
        // replaced. The products and tag model are handed over once, on the call that sets
        // isEnabled.
        if(enableStatus){

            suggestProductAdapter?.let {
                it.itemWidshlist = standarWishlistInCart
                it.itemAmount = arrCount
                it.itemAmountSpin = arrWeigh
                it.itemSelect = standarProductInCart
                it.notifyDataSetChanged()
            }

        }else{
            var responseModel: IconTagResponseModel? = IconTagResponseModel()

            val singletonIconTag = SingletonIconTagResponseModel.getInstance()
            if (singletonIconTag != null) {
                responseModel = singletonIconTag.responseModel
            }

            suggestProductAdapter?.let {
                it.isEnabled = true
                it.displayProduct = displayProduct
                it.itemWidshlist = standarWishlistInCart
                it.tagCategory = responseModel
                it.itemSelect = standarProductInCart
                it.itemAmount = arrCount
                it.itemAmountSpin = arrWeigh
                it.notifyDataSetChanged()
            }
        }

    }

    /**
     * Switches the bottom controls between three states. showAddButton shows the plain add button
     * and, with refreshText, resets the weight to "0.1" and the quantity to "1". Otherwise "W"
     * shows the weight controls and any other unit the quantity controls.
     */
    fun updateAddToCartState(showAddButton: Boolean, weightUnit: String? = "", refreshText: Boolean = true) {
        if(showAddButton){
            findViewById<LinearLayout>(R.id.containerAddToCart)?.visibility = View.GONE
            findViewById<AppCompatButton>(R.id.btnAddToCart)?.visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.containerAddCartWeigh)?.visibility = View.GONE

            if(refreshText){
                findViewById<AppCompatTextView>(R.id.tvProductWeigh)?.text = "0.1"
                findViewById<TextInputEditText>(R.id.edtAmountProduct)?.setText("1")
            }
        }else if (weightUnit == "W"){
            findViewById<LinearLayout>(R.id.containerAddToCart)?.visibility = View.GONE
            findViewById<AppCompatButton>(R.id.btnAddToCart)?.visibility = View.GONE
            findViewById<LinearLayout>(R.id.containerAddCartWeigh)?.visibility = View.VISIBLE
        }else{
            findViewById<LinearLayout>(R.id.containerAddToCart)?.visibility = View.VISIBLE
            findViewById<AppCompatButton>(R.id.btnAddToCart)?.visibility = View.GONE
            findViewById<LinearLayout>(R.id.containerAddCartWeigh)?.visibility = View.GONE
        }
    }

    fun removeWishListItem(productId: String, tag: String) {
        // acceptTail, acceptRole and the error callbacks compare against the tag given to
        // ApiConnection here.
        val api = ApiConnection(this, tag)
        api.getCartDiscount(productDetailView.getRootView(), this, WishlistDeleteRequestModel(productId))
    }

    fun addWishListItem(productId: String, tag: String) {
        // Same pattern for saves; a successful answer reaches acceptRole with this tag.
        val api = ApiConnection(this, tag)
        api.getVariants(productDetailView.getRootView(), this, WishlistSaveRequestModel(productId))
    }

    fun loadProductDetailPage() {
        // The store id comes from the storeId preference and is empty when missing or unreadable.
        var storeId = ""
        val sharedPreferences = getSharedPreferences("cpfreshmart" + "storeId", Context.MODE_PRIVATE)
        try {
            storeId = sharedPreferences.getString("storeId", "")!!
        }catch (err: Exception) {}

        val api = ApiConnection(this, "singleProductApi")
        val view = productDetailView.getRootView()
        val productId: String = tempDetailProductId

        // Offline, a message is shown in the page's root view and reportWarning is called with
        // this request's tag, which hides the dialog and shows the content.
        if (api.isNetworkAvailable()) {
            val request = ApiServiceFactory(api.context, "https://shop-api.example/wp-json/wc/v3/", false, 0).createService()
                .getProduct(api.getAuthorization(), productId, storeId)
                .subscribeOn(le.a_2.a()).observeOn(ze.a_2.a)
            // A successful response goes to acceptYield; errors go to api.handleApiError with the
            // root view and this page as listener.
            ye.a_2.a(request, { error: Throwable -> api.handleApiError(error, view, this) }, { product: ProductResponse? -> acceptYield(product) })
        } else {
            ViewMessageUtils.showStringInView(api.context, R.string.warning_text_network_connecting_failed, "", app.image.SnackbarHelper.Companion, view)
            reportWarning(api.tag)
        }
    }

    fun showLoadingDialog() {
        // Shows the dialog only if it exists and is not already showing, so repeated calls do not
        // stack it.
        if (loadingDialog != null) {
            if (!loadingDialog?.isDialogShowing!!) {
                loadingDialog?.show(supportFragmentManager, ProductDetailActivity::class.java.name)
            }
        }
    }

    fun hideLoadingDialog() {
        // Dismisses only a dialog that is showing, so calling this with nothing shown does
        // nothing.
        if (loadingDialog != null) {
            if (loadingDialog?.isDialogShowing!!) {
                loadingDialog?.dismiss()
            }
        }
    }

    fun showLoading4() {
        // Full-page loading overlay; hideLoading3 hides the same container.
        findViewById<FrameLayout>(R.id.containerLoading).visibility = View.VISIBLE
    }

    fun hideLoading3() {
        findViewById<FrameLayout>(R.id.containerLoading).visibility = View.GONE
    }

    fun showContentPage() {
        // Swaps the shimmer placeholder for the scrollable content and stops the shimmer
        // animation.
        findViewById<ConstraintLayout>(R.id.placeHolderPage).visibility = View.GONE
        findViewById<NestedScrollView>(R.id.containerPage).visibility = View.VISIBLE
        findViewById<ShimmerFrameLayout>(R.id.shimmerFrameLayout).stopShimmer()
    }
    //endregion

    //region COMPANION OBJECT METHOD
    companion object IntentFactory {
        /**
         * Builds the launch intent; onCreate reads the product id from AGRUMENT and the
         * back-to-root flag from AGRUMENT2.
         */
        fun createIntent(context: Context, productId: String, tagBackToRoot: Boolean): Intent {
            val intent = Intent(context, ProductDetailActivity::class.java)
            intent.putExtra("AGRUMENT", productId)
            intent.putExtra("AGRUMENT2", tagBackToRoot)
            return intent
        }
    }
    //endregion

    //region INTENT ACTIVITY
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 888 is the delivery-method screen. A "delivery" result carries an Order under AGRUMENT3,
        // and a cart is created from it while the loading dialog shows.
        if (requestCode == 888) {
            if (resultCode == RESULT_OK) {
                if (data?.getStringExtra("AGRUMENT2") == "delivery") {
                    deliveryMethodOrder = data?.getParcelableExtra<Order>("AGRUMENT3")

                    showLoadingDialog()

                    val order = deliveryMethodOrder
                    if (order != null) {
                        shippingController?.createCart(order)
                    }
                }
            }
        }
        else if (requestCode == 777 && resultCode == RESULT_OK && data != null) {
            // 777 is the login screen. The page is recreated only when the result sets AGRUMENT6
            // to true, so it reloads for the signed-in user.
            var tagProductDetailFromLogin = false
            try {
                tagProductDetailFromLogin = data.getBooleanExtra("AGRUMENT6", false)
            }catch (err: Exception){}
            if (tagProductDetailFromLogin) {
                recreate()
            }
        }
    }

    //endregion

    //region LIFE CYCLE ACTIVITY
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view is built and set before any findViewById call, because all the lookups below
        // need it.
        productDetailView = ProductDetailViewImpl(layoutInflater)
        setContentView(productDetailView.getRootView())

        // Lets the layout extend under the status bar.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayShowHomeEnabled(false)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // A missing product id leaves tempDetailProductId empty, and the product request is still
        // sent.
        try {
            tempDetailProductId = intent.getStringExtra("AGRUMENT")!!
        }catch (err: Exception){
        }

        try {
            tempTagBackToRoot = intent.getBooleanExtra("AGRUMENT2", false)
        }catch (err: Exception){
        }

        // The related-products list scrolls horizontally.
        val linearLayoutManager2 = LinearLayoutManager(this)
        linearLayoutManager2.orientation = LinearLayoutManager.HORIZONTAL
        findViewById<RecyclerView>(R.id.recyclerViewSuggestProduct).layoutManager = linearLayoutManager2

        val ctx = productDetailView.getRootView().context
        val edtPrefNameStoreId = ctx.getSharedPreferences("cpfreshmart" + "storeId", Context.MODE_PRIVATE)

        var storeId: String
        try {
            storeId = edtPrefNameStoreId.getString("storeId", "")!!
        }catch (err: Exception) {
            storeId = ""
        }

        // The adapter gets the store id and this page as its listener.
        suggestProductAdapter = ProductAdapter(this, storeId, this)
        findViewById<RecyclerView>(R.id.recyclerViewSuggestProduct).adapter = suggestProductAdapter

        loadingDialog = ProgressDialog.newInstance(resources.getString(R.string.text_loading), ProductDetailActivity::class.simpleName!!)

        // shippingController checks and creates the cart; cartPresenter adds, removes and fetches
        // products and orders. Both receive this page for their callbacks.
        shippingController = CartPresenter(
            this,
            this, productDetailView.getRootView(), this,
            supportFragmentManager, ProductDetailActivity::class.java.name
        )

        cartPresenter = CartPresenter2(this, productDetailView.getRootView(), this, supportFragmentManager, ProductDetailActivity::class.java.name)
        // Loads the loading animation, with a drawable as fallback.
        ImageLoader.instance.loadImageWithFallback(this, R.raw.loading_product, R.drawable.ic_loading_product_gif, findViewById<AppCompatImageView>(R.id.imgLoading))

        // The overlay stays up until acceptYield or an error path hides it; the account sync
        // answers through acceptPower.
        showLoading4()
        ApiConnection(this, "checkTokenAuthenApi").syncUserAccount(this)

        loadProductDetailPage()

        // Binding comes last, so view events reach this page only after the presenters and adapter
        // exist.
        productDetailView.bind(this)
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onResume() {
        // Re-syncs the account only after the first sync has answered, then refreshes cart amounts
        // and list flags, since the saved order can change while the page is away.
        super.onResume()

        if (isTokenChecked) {
            val api = ApiConnection(this, "checkTokenAuthenApi")
            api.syncUserAccount(this)
        }

        refreshAmountAndStock()
        refreshSuggestList()
    }

    override fun onPause() {
        // Cleared before the superclass pause and set again in onStart, so acceptYield answers
        // that arrive while the page is hidden skip image loading.
        tagReload = false
        super.onPause()
    }

    override fun onStart() {
        tagReload = true
        super.onStart()
    }

    override fun onBackPressed() {
        // When opened with the back-to-root flag, back starts a fresh main screen in a new task
        // instead of returning to the previous screen.
        if (tempTagBackToRoot) {
            val i = MainActivity.createIntent(this, "", false, false, false)
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(i)
        }
        else {
            super.onBackPressed()
        }
    }

    //endregion

    //region DATA CENTER
    lateinit var productDetailView: ProductDetailView
    /**
     * Created in onCreate; shown while a cart is created or the orders are re-fetched.
     */
    var loadingDialog: ProgressDialog? = null

    /**
     * Last product response; it drives stock limits, prices and the matching against the saved
     * order.
     */
    var detailProduct: ProductResponse? = null
    /**
     * Read from the AGRUMENT2 extra and checked by onBackPressed.
     */
    var tempTagBackToRoot = false
    /**
     * Order chosen on the delivery screen or passed to onAddressSelected, used to create the cart.
     */
    var deliveryMethodOrder: Order? = null
    var suggestProductAdapter: ProductAdapter? = null
    /**
     * Set by acceptPower; until then onResume does not re-sync the account.
     */
    var isTokenChecked = false
    var tempIsFavourite = false
    /**
     * Set by acceptYield; onAddToCartClick does nothing while it is false.
     */
    var tagEnableAddToCart: Boolean = false

    /**
     * Row index of the list product being added, set by selectSuggestItem and read by the Suggest
     * callbacks.
     */
    var positionFromProductSuggest: Int = 0
    /**
     * One-shot flag set by refreshAmountAndStock and cleared by onAmountEntered.
     */
    var tagClicked = false
    /**
     * Limits the related-products request to one per page instance.
     */
    private var isRelatedRequested = false

    var shippingController: CartPresenter? = null
    var cartPresenter: CartPresenter2? = null

    /**
     * Related products shown in the list. acceptItem appends to it, and refreshSuggestList hands
     * this same list object to the adapter.
     */
    var displayProduct: MutableList<Product> = ArrayList()

    /**
     * Main product id; it is replaced when a related product is opened.
     */
    var tempDetailProductId = ""
    /**
     * Id of the list product whose wishlist state is being changed.
     */
    var tempSuggestProductSelectSeeDetailWishList = ""
    /**
     * Id of the list product targeted by the current Suggest cart action.
     */
    var currentProductSuggestAddToCart = ""

    /**
     * Weight options for the main product's picker.
     */
    var tempSingleWeightListProductDetail: List<WeightOption> = ArrayList()
    /**
     * Weight options per list product, appended by onOrderSummary and refreshSuggestList.
     */
    var tempCartWeightProduct: MutableList<ProductWeight> = ArrayList()
    /**
     * Weight options of the list product whose picker was last opened; onItemSelected reads them
     * by position.
     */
    var tempSingleWeightListSuggestProduct: List<WeightOption> = ArrayList()

    // Cleared in onPause so that images are only loaded while the page is visible
    var tagReload = true
    /**
     * Routes presenter callbacks: "SingleProduct" for the main product, "Suggest" for a list row,
     * and empty before any action.
     */
    var strTagFragmentAlert = ""
    //endregion

}
