package com.zomato.ui.atomiclib.animation

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.zomato.dining.zomatoPayV3.statusPage.StatusActionRunnable
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.init.AtomicLibInit

/**
 * Lottie view of the UI kit: a failed load is logged instead of thrown, and an [AnimationData]
 * plays straight from its URL.
 */
class ZLottieAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr) {

    init {
        setFailureListener { AtomicLibInit.logException(it) }
    }

    /**
     * Loads the animation at the data's URL and plays it, [AnimationData.repeatCount] times more
     * after the first run (forever when it has none).
     */
    fun setAnimationData(animationData: AnimationData?) {
        val url = animationData?.url
        if (url.isNullOrEmpty()) {
            cancelAnimation()
            return
        }
        setAnimationFromUrl(url)
        repeatCount = animationData.repeatCount ?: LottieDrawable.INFINITE
        post(StatusActionRunnable(this, 22))
    }
}
