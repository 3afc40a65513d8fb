package com.zomato.restaurantkit.newRestaurant.v14respage.models

import com.zomato.ui.atomiclib.data.text.TextData

/**
 * The bookmark button of the restaurant page's action bar.
 */
class BookmarkUserActionButtonData(
    var bookmarked: Boolean? = null,
    var count: Int? = null,
    var badge: String? = null,
    var title: TextData? = null,
) : BaseUserActionButtonData()
