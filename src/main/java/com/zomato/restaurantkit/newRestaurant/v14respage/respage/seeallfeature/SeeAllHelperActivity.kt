package com.zomato.restaurantkit.newRestaurant.v14respage.respage.seeallfeature

import androidx.appcompat.app.AppCompatActivity

/**
 * Lists all entries of one section of the restaurant page.
 */
class SeeAllHelperActivity : AppCompatActivity() {

    companion object {
        @JvmStatic
        fun handleBack(activity: SeeAllHelperActivity) {
            if (!activity.isFinishing) activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
