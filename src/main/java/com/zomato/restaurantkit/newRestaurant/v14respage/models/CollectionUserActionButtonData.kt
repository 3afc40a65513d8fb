package com.zomato.restaurantkit.newRestaurant.v14respage.models

import com.zomato.ui.atomiclib.data.text.TextData

/**
 * The button of the restaurant page's action bar that adds the restaurant to a collection.
 */
class CollectionUserActionButtonData(
    var bookmarked: Boolean? = null,
    var count: Int? = null,
    var badge: String? = null,
    var title: TextData? = null,
) : BaseUserActionButtonData()
