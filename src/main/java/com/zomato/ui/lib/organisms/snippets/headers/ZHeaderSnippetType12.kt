/*
 * Lays out a Lottie view and a title side by side; setData sets the title and repeat count, starts
 * playback, and, when a URL is given, loads a composition from it and hands the result to a
 * ResultCallback built with this view.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.widget.LinearLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.library.zomato.ordering.menucart.rv.viewholders.ResultCallback
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * A header: an animation beside its title.
 */
class ZHeaderSnippetType12(context: Context) : LinearLayout(context) {

    var lottieAnimationView: LottieAnimationView? = LottieAnimationView(context)
        private set
    val title = ZTextView(context)

    init {
        addView(lottieAnimationView)
        addView(title)
    }

    fun setData(data: HeaderSnippetDataType12?) = setData(data?.title, data?.animation)

    fun setData(titleData: TextData?, animation: AnimationData?) {
        title.text = titleData?.text
        // A missing animation or repeat count gives 0, which plays the animation once.
        lottieAnimationView?.repeatCount = animation?.repeatCount ?: 0
        lottieAnimationView?.playAnimation()
        @Suppress("UNCHECKED_CAST")
        animation?.url?.let { LottieCompositionFactory.fromUrl(context, it).addListener(ResultCallback(this, 4) as LottieListener<LottieComposition>) }
    }
}
