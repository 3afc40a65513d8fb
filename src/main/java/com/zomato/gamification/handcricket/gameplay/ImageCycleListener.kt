/*
 * Loops an image sequence by swapping the image on each end of the animator, moving on a shared
 * wrapping index, and starting the animator again at once.
 */
package com.zomato.gamification.handcricket.gameplay

import android.animation.Animator
import android.animation.ObjectAnimator

import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.commons.helpers.ListHelper as ListUtils2
import com.zomato.ui.atomiclib.utils.UiUtils

import kotlin.jvm.internal.Ref

class ImageCycleListener(
    val imageView: ZRoundedImageView,
    val images: ArrayList<ImageData>,
    val imageIndex: Ref.IntRef,
    val animator:ObjectAnimator

): Animator.AnimatorListener{
    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        UiUtils.setImageData(imageView, ListUtils2.getSafely(imageIndex.element, images), null)
        imageIndex.element = (imageIndex.element + 1) % images.size
        // The delay is cleared so only the first run keeps its initial pause; every later run
        // starts straight after the previous one ends.
        animator.startDelay = 0
        animator.start()
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationStart(animation: Animator) {
    }
}
