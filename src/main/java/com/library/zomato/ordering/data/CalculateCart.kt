/*
 * Holds the cart calculation as Gson maps it from the server's JSON. Every constructor parameter
 * has a default, so Kotlin also emits a no-argument constructor, and any field absent from the
 * response keeps its default: 0 or false for the bill numbers and flags, null for the rest.
 * Nothing here recomputes the bill; subtotal, taxes, delivery fee, total and each line's total are
 * read exactly as sent. The nested Promo and Line types are parsed the same way and are reached
 * through promo and items.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.location.CartLocationData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.data.CartButtonNetworkData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * The server's calculation of a cart: its lines, the bill (in rupees) and the restaurant's minimum
 * order. [status] is "success", or "failed" with a [message]. The rest is the cart page's data: its header,
 * snippets and choices.
 */
data class CalculateCart(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("res_id") val resId: Int? = null,
    @Expose @SerializedName("res_name") val resName: String? = null,
    @Expose @SerializedName("items") val items: List<Line>? = null,
    @Expose @SerializedName("item_count") val itemCount: Int = 0,
    @Expose @SerializedName("subtotal") val subtotal: Int = 0,
    @Expose @SerializedName("taxes") val taxes: Int = 0,
    @Expose @SerializedName("delivery_fee") val deliveryFee: Int = 0,
    @Expose @SerializedName("total") val total: Int = 0,
    @Expose @SerializedName("is_empty") val isEmpty: Boolean = false,
    @Expose @SerializedName("min_order") val minOrder: Int = 0,
    @Expose @SerializedName("code") val code: Int? = null,
    @Expose @SerializedName("page_header") val pageHeader: TextData? = null,
    @Expose @SerializedName("cart_header") val cartHeaderData: CartHeaderResponse? = null,
    @Expose @SerializedName("sticky_header_snippet") val cartStickyHeaderSnippet: SnippetResponseData? = null,
    @Expose @SerializedName("sticky_tooltip_container") val cartStickyTooltipContainer: SnippetResponseData? = null,
    @Expose @SerializedName("positional_snippets") val cartPositionalSnippets: List<SnippetResponseData>? = null,
    @Expose @SerializedName("promo_code_offer_snippet") val promoCodeOfferSnippetData: CartPromoSnippet? = null,
    @Expose @SerializedName("promo_v2") val promoV2Data: CartPromoSnippet? = null,
    @Expose @SerializedName("bottom_sticky_snippet") val bottomStickySnippetDataData: BottomStickySnippetData? = null,
    @Expose @SerializedName("cutlery") val cutleryData: CartActionSnippet? = null,
    @Expose @SerializedName("opt_out_bill") val optOutBillData: CartActionSnippet? = null,
    @Expose @SerializedName("checkout_button") val checkoutButtonData: CartCheckoutButton? = null,
    @Expose @SerializedName("is_popup_present") val isPopupPresent: Boolean = false,
    @Expose @SerializedName("proceed_to_auto_payment") val shouldProceedToAutoPayment: Boolean = false,
    @Expose @SerializedName("savings") val savingsData: CartSavingsData? = null,
    @Expose @SerializedName("cart_button") val cartButtonData: CartButtonNetworkData? = null,
    @Expose @SerializedName("location_config") val cartLocationConfig: CartLocationConfig? = null,
    @Expose @SerializedName("tour") val tourData: TooltipActionData? = null,
    @Expose @SerializedName("saved_addresses") val savedAddresses: List<CartLocationData>? = null,
    @Expose @SerializedName("promo") val promo: Promo? = null,
) : Serializable {

    /** The promo code sent with the cart: its [discount] in rupees, or the [error] that refused it. */
    data class Promo(
        @Expose @SerializedName("code") val code: String? = null,
        @Expose @SerializedName("discount") val discount: Int = 0,
        @Expose @SerializedName("error") val error: String? = null,
    ) : Serializable

    // One dish line of the cart as priced by the server. Its total is not derived from quantity
    // and unitPrice here, so a line with quantity 2 and unitPrice 150 keeps whatever total the
    // server sent, or 0 if none came, and a missing instruction stays null.
    data class Line(
        @Expose @SerializedName("item_id") val itemId: String? = null,
        @Expose @SerializedName("name") val name: String? = null,
        @Expose @SerializedName("quantity") val quantity: Int = 0,
        @Expose @SerializedName("unit_price") val unitPrice: Int = 0,
        @Expose @SerializedName("total") val total: Int = 0,
        @Expose @SerializedName("instruction") val instruction: String? = null,
    ) : Serializable

    // True only for the exact lowercase string. Null, "failed" and "SUCCESS" all give false, so a
    // response without a status counts as not successful, whatever else it carries.
    val isSuccess: Boolean get() = status == "success"
}
