/*
 * Groups the picker's row types: a serializable Restaurant, the item wrapping it, and a row model
 * pairing that item with a replaceable helper listener.
 */
package com.zomato.reviewsFeed.chooserestaurant

import java.io.Serializable

/**
 * The restaurants of the picker.
 */
class ChooseRestaurantAdapter {

    class Restaurant(val id: Int, val name: String?, val rating_user: Double, val myReviewId: Int) : Serializable

    class RestaurantItem(val restaurant: Restaurant)

    class ItemModel(val item: RestaurantItem, var listener: ChooseRestaurantHelper.HelperListener?)

    interface ItemInteraction {
        val model: ItemModel
    }
}
