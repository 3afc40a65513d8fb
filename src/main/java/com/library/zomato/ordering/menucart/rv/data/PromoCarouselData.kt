/*
 * Gson model of a carousel's promos. It has two runtime-only flags, auto-scroll and per-promo
 * impression tracking, marked @Transient so Gson and Java serialization skip them.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class PromoCarouselData(
    @Expose @SerializedName("items") val items: List<Item>? = null
) : Serializable {

    /** Whether the carousel turns its pages by itself. */
    @Transient
    var isAutoScrollEnabled: Boolean = true
        private set

    /**
     * The only way to change the flag from outside, since its setter is private.
     */
    fun setAutoScrollEnabled(enabled: Boolean) {
        isAutoScrollEnabled = enabled
    }

    data class Item(
        @Expose @SerializedName("promo") val promo: Promo? = null
    ) : Serializable

    data class Promo(
        @Expose @SerializedName("id") val id: String? = null,
        @Expose @SerializedName("title") val title: TextData? = null
    ) : Serializable {
        /**
         * Set once the promo's impression is tracked.
         */
        @Transient
        var isTracked: Boolean = false
    }
}
