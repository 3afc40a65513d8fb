package com.zomato.reviewsFeed.chooserestaurant

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity

/**
 * Picks the restaurant for a photo or a review; the "target" extra says what comes next.
 */
class ChooseRestaurantActivity : AppCompatActivity() {

    enum class Target { TARGET_PHOTOS, TARGET_REVIEW, TARGET_PHOTOS_RESULT }

    class Binding(val root: FrameLayout, val loaderView: View)

    val binding: Binding by lazy {
        val loader = ProgressBar(this).apply { visibility = View.GONE }
        Binding(FrameLayout(this).apply { addView(loader) }, loader)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
