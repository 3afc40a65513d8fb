package com.zomato.cartkit.genericcartV2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/**
 * Refreshes the generic cart with new data for the sub-carts it names.
 */
data class RefreshGenericCartAction(
    @Expose @SerializedName("sub_cart_map") val subCartMap: Map<String, SubCartData>? = null
) : ActionData {
    /** A sub-cart's data and what it sends with the cart's request. */
    data class SubCartData(
        @Expose @SerializedName("id") val id: String? = null,
        @Expose @SerializedName("request_body_data") val requestBodyData: Serializable? = null
    ) : Serializable
}
