package com.library.zomato.ordering.dine.paymentStatus.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Hides the payment status page's top animation once it has played, showing the page title in its place.
 */
class SnippetButtonHelper(private val fragment: DinePaymentStatusFragment) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        fragment.topContainerLottieView.visibility = View.GONE
        fragment.pageTitleContainer.visibility = View.VISIBLE
    }
}
