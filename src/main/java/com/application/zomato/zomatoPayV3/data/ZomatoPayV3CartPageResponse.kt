/*
 * Gson model of the bill payment cart page. Every field is nullable with a null default, so a key
 * missing from the JSON stays null. The nested classes for bill lines, payment methods and the
 * SDK's button flags follow the same rule.
 */
package com.application.zomato.zomatoPayV3.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The server's bill payment cart: the bill's lines, the total and the payment methods, with the one chosen.
 */
data class ZomatoPayV3CartPageResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("res_name") val resName: String? = null,
    @Expose @SerializedName("items") val items: List<BillItem>? = null,
    @Expose @SerializedName("total") val total: Int? = null,
    @Expose @SerializedName("payment_method") val paymentMethod: String? = null,
    @Expose @SerializedName("payment_methods") val paymentMethods: List<PaymentMethod>? = null,
    @Expose @SerializedName("payment_sdk_data") val paymentSdkData: PaymentSdkData? = null
) {
    /**
     * Mirrors the JSON nesting of payment_sdk_data, then cart_buttons_data.
     */
    data class PaymentSdkData(@Expose @SerializedName("cart_buttons_data") val cartButtonsData: CartButtonsData? = null)

    /**
     * Null means the key was absent, which is distinct from false.
     */
    data class CartButtonsData(@Expose @SerializedName("should_hide_left_view") val shouldHideLeftView: Boolean? = null)

    data class BillItem(
        @Expose @SerializedName("title") val title: String? = null,
        @Expose @SerializedName("amount") val amount: Int? = null
    )

    data class PaymentMethod(
        @Expose @SerializedName("id") val id: String? = null,
        @Expose @SerializedName("name") val name: String? = null
    )
}
