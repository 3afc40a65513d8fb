/*
 * Plays a Lottie animation loaded from the url in the fragment's arguments. onCreateView makes the
 * LottieAnimationView and keeps it in animationView. onViewCreated starts the url load with a
 * ResultCallback given this fragment. Setting lottieComposition passes it to that view and starts
 * playback.
 */
package com.zomato.walletkit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.library.zomato.ordering.menucart.rv.viewholders.ResultCallback

/**
 * Celebrates a wallet event: plays the animation at the url of its [ARG_ANIMATION_URL] argument.
 */
class OpenCelebrationsFlowFragment : Fragment() {

    private var animationView: LottieAnimationView? = null

    /**
     * A value set before onCreateView is only stored, because animationView is still null. Setting
     * null keeps the view's old composition but still calls playAnimation.
     */
    var lottieComposition: LottieComposition? = null
        set(value) {
            field = value
            value?.let { animationView?.setComposition(it) }
            animationView?.playAnimation()
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LottieAnimationView(inflater.context).also { animationView = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no url argument nothing is loaded and the view stays empty. The suppression covers
        // casting ResultCallback to LottieListener<LottieComposition>.
        @Suppress("UNCHECKED_CAST")
        arguments?.getString(ARG_ANIMATION_URL)?.let {
            LottieCompositionFactory.fromUrl(view.context, it).addListener(ResultCallback(this, 7) as LottieListener<LottieComposition>)
        }
    }

    companion object {
        const val ARG_ANIMATION_URL = "animation_url"
    }
}
