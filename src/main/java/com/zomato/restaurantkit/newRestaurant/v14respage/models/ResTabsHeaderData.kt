package com.zomato.restaurantkit.newRestaurant.v14respage.models

import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

/**
 * The header of the restaurant page's tabs, with an icon on the right.
 */
data class ResTabsHeaderData(
    val rightIcon: IconData? = null,
) : Serializable
