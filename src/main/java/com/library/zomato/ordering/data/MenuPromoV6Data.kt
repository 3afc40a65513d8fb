package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.menucart.rv.data.PromoCarouselData
import java.io.Serializable

/**
 * A promo card of the menu's carousel.
 */
data class MenuPromoV6Data(
    @Expose @SerializedName("promo") val promo: PromoCarouselData.Promo? = null,
) : Serializable
