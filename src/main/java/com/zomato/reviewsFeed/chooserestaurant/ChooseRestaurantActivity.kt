package com.zomato.reviewsFeed.chooserestaurant

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.menucart.viewmodels.DispatchingObserver

/**
 * Picks the restaurant for a photo or a review; the "target" extra says what comes next.
 */
class ChooseRestaurantActivity : AppCompatActivity() {

    enum class Target { TARGET_PHOTOS, TARGET_REVIEW, TARGET_PHOTOS_RESULT }

    class Binding(val root: FrameLayout, val loaderView: View) {
        val contentView = ContentView(loaderView)
    }

    /** The page's content; its loader shows while restaurants load. */
    class ContentView(private val loaderView: View) {
        fun setLoaderVisible(show: Boolean?) {
            loaderView.visibility = if (show == true) View.VISIBLE else View.GONE
        }
    }

    /** Whether restaurants are loading. */
    val loadingLD = MutableLiveData<Boolean?>()

    val binding: Binding by lazy {
        val loader = ProgressBar(this).apply { visibility = View.GONE }
        Binding(FrameLayout(this).apply { addView(loader) }, loader)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        loadingLD.observe(this, DispatchingObserver(this, 23))
    }
}
