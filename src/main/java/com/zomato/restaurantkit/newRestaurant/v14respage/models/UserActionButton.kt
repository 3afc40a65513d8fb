/*
 * Pairs a button's type string with its data; the companion holds the known values for type.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.models

/**
 * A button of the restaurant page's action bar: its [type] and data.
 */
class UserActionButton(val type: String? = null, val data: BaseUserActionButtonData? = null) {

    /**
     * Plain string constants that type can be compared against; a type matching none of them is
     * also allowed, since the field takes any string or null.
     */
    companion object {
        const val TYPE_BOOKMARK = "bookmark"
        const val TYPE_COLLECTION = "collection"
        const val TYPE_RATING = "rating"
        const val TYPE_REVIEW = "review"
        const val TYPE_TAP = "tap"
        const val TYPE_MAP = "map"
        const val TYPE_ACTION = "action"
        const val TYPE_NO_ACTION = "no_action"
        const val TYPE_BUTTON_DATA = "button_data"
        const val TYPE_CLICK_ACTION = "click_action"
    }
}
