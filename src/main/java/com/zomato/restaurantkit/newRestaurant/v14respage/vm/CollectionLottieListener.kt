package com.zomato.restaurantkit.newRestaurant.v14respage.vm

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.TextView
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView

/**
 * Ends the collection animation of the action bar: the animation hides and the icon shows selected.
 */
class CollectionLottieListener(private val animationView: ZLottieAnimationView, private val iconView: TextView) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        animationView.removeAnimatorListener(this)
        animationView.visibility = View.INVISIBLE
        iconView.isSelected = true
    }
}
