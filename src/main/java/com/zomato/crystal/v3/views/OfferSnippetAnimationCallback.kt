package com.zomato.crystal.v3.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetVH

/** Runs [onEnd] once the offer snippet's animation is over, with the snippet fully shown. */
class OfferSnippetAnimationCallback(private val holder: CrystalOfferSnippetVH, private val onEnd: Runnable) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        holder.itemView.alpha = 1f
        onEnd.run()
    }
}
