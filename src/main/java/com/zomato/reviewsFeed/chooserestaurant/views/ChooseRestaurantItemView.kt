package com.zomato.reviewsFeed.chooserestaurant.views

import android.content.Context
import android.widget.LinearLayout

/**
 * A restaurant in the picker's list.
 */
class ChooseRestaurantItemView(context: Context) : LinearLayout(context) {

    /**
     * The row's model behind the view.
     */
    interface Interaction
}
