package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The settings a cart is opened with. A cart whose page names the delivery location elsewhere disables the
 * location row of its list.
 */
data class CartConfigData(
    @Expose @SerializedName("cart_cache_config") val cartCacheConfig: CartCacheConfig? = null,
    @Expose @SerializedName("item_display_config") val itemDisplayConfig: ItemDisplayConfig = ItemDisplayConfig(),
    @Expose @SerializedName("disable_location_snippet") val isLocationSnippetDisabled: Boolean = false,
) : Serializable

/**
 * How a cart shows its dishes: with the user's instruction under each, or not.
 */
data class ItemDisplayConfig(
    @Expose @SerializedName("show_instructions") val showInstructions: Boolean = true,
) : Serializable
