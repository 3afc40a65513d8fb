package com.zomato.restaurantkit.newRestaurant.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.models.NewRestaurant

/**
 * The restaurant page: the restaurant it shows ([restaurantLD]), which the page's UI controller draws.
 */
class RestaurantViewModel : ViewModel() {

    /** Draws the page for the restaurant it is given. */
    interface RestaurantUiController {
        fun updateUi(restaurant: NewRestaurant?)
    }

    val restaurantLD = MutableLiveData<NewRestaurant?>()

    fun uiData(): NewRestaurant? = restaurantLD.value

    /** The page's refresh button: a tap draws the restaurant again, images and all. */
    val refreshClickListener: View.OnClickListener = SnippetClickListener(this, SnippetClickListener.REFRESH_IMAGES)

    fun refresh() {
        restaurantLD.value = restaurantLD.value
    }
}
