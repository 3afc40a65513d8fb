package com.zomato.cartkit.genericcartV2

import android.content.Intent
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * How a cart page opens: its id, the params its requests carry and whether it is a "bottomSheet".
 */
data class GenericCartInitModel(
    val cartId: String?,
    val initData: Map<String, Any>?,
    val pageType: String?,
    val source: String?,
) : Serializable

class GenericCartPageResponse {

    @Expose @SerializedName("checkout_button") var checkoutButtonData: ButtonData? = null

    /**
     * The page's look: the list's top corner radius (dp), whether its bottom padding leaves room for the
     * footer, and the status bar and background colours.
     */
    data class PageUIConfig(
        @Expose @SerializedName("top_radius") val topRadius: Float? = null,
        @Expose @SerializedName("should_add_offset") val shouldAddOffset: Boolean? = null,
        @Expose @SerializedName("status_bar_color") val statusBarColor: ColorData? = null,
        @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    ) : Serializable
}

/**
 * What placing an order came to: the action to run after a payment, or the one to run when it failed.
 */
data class GenericCartPlaceOrderResponse(
    val postPaymentClickAction: ActionItemData? = null,
    val failureAction: ActionItemData? = null,
) : Serializable

/**
 * Takes a cart's payments.
 */
interface CartPaymentHelper {

    /** Pays [amount] rupees for [orderId]. */
    fun makePayment(orderId: String, amount: Double)

    /** A payment screen this helper opened has answered. */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
