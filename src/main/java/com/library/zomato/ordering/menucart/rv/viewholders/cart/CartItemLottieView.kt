/*
 * A Lottie view with a helper that rewinds to the first frame and then plays.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView

class CartItemLottieView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LottieAnimationView(context, attrs) {

    /**
     * Plays the animation from its start.
     */
    fun startPlayback() {
        // Progress runs from 0 to 1; 0 is the first frame.
        progress = 0f
        playAnimation()
    }
}
