package com.zomato.dining.dining360.view

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieListener
import com.library.zomato.ordering.menucart.rv.viewholders.ResultCallback
import com.zomato.chatsdk.chatuikit.snippets.ClickDispatcher
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.utils.ActionItemResolver

/**
 * A restaurant's 360° view page; the animation at the url of [EXTRA_ANIMATION_URL] plays over it, and its
 * container goes when the animation cannot load.
 */
class Dining360Activity : AppCompatActivity() {

    var animationContainer: FrameLayout? = null
        private set

    /** The hint over the 360° view (its dimmed background, its box and its text) that a tap puts away. */
    var overlayBackground: View? = null
    var overlayContainer: FrameLayout? = null
    var overlayText: TextView? = null

    /** The page's actions, which run here. */
    var viewModel: Dining360ViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[Dining360ViewModel::class.java].also { vm ->
            vm.actionLD.observe(this) { (action, _) -> ActionItemResolver.resolve(action, this) }
        }
        val animation = LottieAnimationView(this)
        @Suppress("UNCHECKED_CAST")
        animation.setFailureListener(ResultCallback(this, 2) as LottieListener<Throwable>)
        animationContainer = FrameLayout(this).also {
            it.addView(animation)
            setContentView(it)
        }
        intent.getStringExtra(EXTRA_OVERLAY_TEXT)?.let { hint ->
            val root = animationContainer ?: return@let
            overlayBackground = View(this).apply { setBackgroundColor(0x99000000.toInt()) }.also { root.addView(it) }
            overlayText = TextView(this).apply { text = hint }
            overlayContainer = FrameLayout(this).apply {
                addView(overlayText)
                setOnClickListener(ClickDispatcher(this@Dining360Activity, 7))
            }.also { root.addView(it) }
        }
        intent.getStringExtra(EXTRA_ANIMATION_URL)?.let { animation.setAnimationFromUrl(it) }
    }

    companion object {
        const val EXTRA_ANIMATION_URL = "animation_url"
        const val EXTRA_OVERLAY_TEXT = "overlay_text"
    }
}
