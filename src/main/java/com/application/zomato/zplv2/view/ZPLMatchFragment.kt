package com.application.zomato.zplv2.view

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.work.impl.E
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import kotlin.jvm.internal.Ref

/**
 * Match screen of the prediction league: plays the match animation and tears it down when it ends or fails.
 */
class ZPLMatchFragment : Fragment() {

    val handler = Handler(Looper.getMainLooper())

    /**
     * Loads the animation at [url] into [lottie] and plays it once; when it ends or fails to load, the view is hidden,
     * the handler cleared and [onComplete] called.
     */
    fun playMatchAnimation(lottie: ZLottieAnimationView, url: String, onComplete: () -> Unit) {
        val task = LottieCompositionFactory.fromUrl(lottie.context, url)
        val failureListenerRef = Ref.ObjectRef<LottieListener<Throwable>>()
        val teardown = E(this, lottie, task, failureListenerRef, onComplete)
        failureListenerRef.element = LottieListener { handler.post(teardown) }
        task.addFailureListener(failureListenerRef.element)
        task.addListener { composition ->
            lottie.setComposition(composition)
            lottie.visibility = View.VISIBLE
            lottie.playAnimation()
            handler.postDelayed(teardown, composition.duration.toLong())
        }
    }
}
