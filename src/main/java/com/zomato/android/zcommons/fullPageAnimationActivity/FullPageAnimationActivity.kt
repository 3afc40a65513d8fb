/*
 * Hosts one full-screen LottieAnimationView. onCreate routes both a tap and the animation's end
 * through ActionRunnable for this activity, starts playback, then loads the composition from the
 * url extra and hands the result to ResultCallback.
 */
package com.zomato.android.zcommons.fullPageAnimationActivity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.library.zomato.jumbo2.ActionRunnable
import com.library.zomato.ordering.menucart.rv.viewholders.ResultCallback

/**
 * Plays the animation at the url of [EXTRA_ANIMATION_URL] over the whole page; it closes when the animation ends, or on a tap.
 */
class FullPageAnimationActivity : AppCompatActivity() {

    /**
     * Exposed read-only, and set once in onCreate.
     */
    var lottieAnimationView: LottieAnimationView? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LottieAnimationView(this)
        lottieAnimationView = view
        setContentView(view)
        view.setOnClickListener { ActionRunnable(this, 17).run() }
        view.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Posted rather than run at once, so it runs after the animator has finished its
                // end callbacks.
                view.post(ActionRunnable(this@FullPageAnimationActivity, 17))
            }
        })
        // Playback starts before the composition arrives from the network. Without the url extra,
        // nothing is loaded.
        view.playAnimation()
        @Suppress("UNCHECKED_CAST")
        intent.getStringExtra(EXTRA_ANIMATION_URL)?.let {
            LottieCompositionFactory.fromUrl(this, it).addListener(ResultCallback(this, 1) as LottieListener<LottieComposition>)
        }
    }

    companion object {
        const val EXTRA_ANIMATION_URL = "animation_url"
    }
}
