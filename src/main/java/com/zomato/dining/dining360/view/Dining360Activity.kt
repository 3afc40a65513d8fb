package com.zomato.dining.dining360.view

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieListener
import com.library.zomato.ordering.menucart.rv.viewholders.ResultCallback

/**
 * A restaurant's 360° view page; the animation at the url of [EXTRA_ANIMATION_URL] plays over it, and its
 * container goes when the animation cannot load.
 */
class Dining360Activity : AppCompatActivity() {

    var animationContainer: FrameLayout? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val animation = LottieAnimationView(this)
        @Suppress("UNCHECKED_CAST")
        animation.setFailureListener(ResultCallback(this, 2) as LottieListener<Throwable>)
        animationContainer = FrameLayout(this).also {
            it.addView(animation)
            setContentView(it)
        }
        intent.getStringExtra(EXTRA_ANIMATION_URL)?.let { animation.setAnimationFromUrl(it) }
    }

    companion object {
        const val EXTRA_ANIMATION_URL = "animation_url"
    }
}
