package com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity

/**
 * Opens the restaurant page's other screens from [activity].
 */
class RestaurantNavigatorImpl(private val activity: Activity) : RestaurantNavigator {

    /** The photo picker, for the restaurant and source in [bundle]. */
    fun openPhotoUpload(bundle: Bundle) {
        activity.startActivity(Intent(activity, SelectMediaActivity::class.java).putExtras(bundle))
    }
}
