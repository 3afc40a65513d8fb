package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1

import android.content.Context
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.library.zomato.ordering.menucart.rv.viewholders.ResultCallback
import com.zomato.ui.atomiclib.data.image.AnimationData

/**
 * An interactive snippet: its animation plays once it has loaded.
 */
class InteractiveSnippetType1(context: Context) : FrameLayout(context) {

    val animationView = LottieAnimationView(context).also { addView(it) }

    var lottieComposition: LottieComposition? = null
        set(value) {
            field = value
            value?.let {
                animationView.setComposition(it)
                animationView.playAnimation()
            }
        }

    fun setAnimation(animation: AnimationData?) {
        @Suppress("UNCHECKED_CAST")
        animation?.url?.let { LottieCompositionFactory.fromUrl(context, it).addListener(ResultCallback(this, 5) as LottieListener<LottieComposition>) }
    }
}
