package com.zomato.reviewsFeed.chooserestaurant

import androidx.appcompat.app.AppCompatActivity

/**
 * Picks the restaurant for a photo or a review; the "target" extra says what comes next.
 */
class ChooseRestaurantActivity : AppCompatActivity() {

    enum class Target { TARGET_PHOTOS, TARGET_REVIEW, TARGET_PHOTOS_RESULT }
}
