package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The promo strip on the cart. Its header's [PromoHeaderData.state] is "select" while no promo
 * is applied, and only then does a tap open the promos.
 */
data class CartPromoStripData(
    @Expose @SerializedName("promo_header_data") val promoHeaderData: PromoHeaderData? = null,
) : Serializable {

    data class PromoHeaderData(
        @Expose @SerializedName("title") val title: TextData? = null,
        @Expose @SerializedName("state") val state: String? = null,
    ) : Serializable
}
