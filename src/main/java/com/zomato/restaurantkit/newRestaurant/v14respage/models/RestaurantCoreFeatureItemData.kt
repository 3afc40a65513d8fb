package com.zomato.restaurantkit.newRestaurant.v14respage.models

import java.io.Serializable

/**
 * One of a restaurant's core features; its deeplink opens the features sheet.
 */
data class RestaurantCoreFeatureItemData(
    val deeplink: String? = null,
) : Serializable
