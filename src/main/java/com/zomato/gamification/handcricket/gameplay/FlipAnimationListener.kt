/*
 * Drives the card-flip loop on the game screen by restarting the pre-flip animator each time an
 * animation ends. While the fragment has no left/right result it shows the next image in a shared
 * index that wraps at the list size. Once a result exists it shows the result image and title and
 * detaches or cancels the loop's animators. It then either tells the fragment the flip is over or
 * schedules delayed flips.
 */
package com.zomato.gamification.handcricket.gameplay

import android.animation.Animator
import android.animation.ObjectAnimator

import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.commons.helpers.ListHelper as ListUtils2
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil

import kotlin.jvm.internal.Ref

class FlipAnimationListener (
    val fragment: HCGamePlayFragment, val pre_flip: ObjectAnimator, val imageView: ZRoundedImageView,
    val flip_animator: ObjectAnimator, val post_flip: ObjectAnimator, val images: ArrayList<ImageData>,
    val imageIndex: Ref.IntRef
): Animator.AnimatorListener{
    override fun onAnimationRepeat(animation: Animator) {

    }

    /**
     * The final pre-flip start runs in both branches; after a result the detached listeners mean
     * that run no longer leads back here.
     */
    override fun onAnimationEnd(animation: Animator) {
        fragment.leftRight?.let{leftRight ->
            val image = leftRight.secondaryImage ?: leftRight.image
            UiUtils.setImageData(imageView, image, null)
            fragment.titleView?.text = leftRight.topContainer?.title?.text
            pre_flip.removeAllListeners()
            flip_animator.removeAllListeners()
            post_flip.cancel()
            post_flip.removeAllListeners()
            val flipImageView = fragment.flipImageView
            // With no flip view there is nothing left to animate, so the fragment is told straight
            // away that the flip has ended.
            if (flipImageView == null) {
                fragment.onFlipAnimationEnd()
            } else {
                val backFlipAnimator = AnimatorUtil.getFlipAnimator(
                    flipImageView,
                    500,
                    LeftFlipAction(fragment),
                    null
                ).apply {
                    startDelay = 1000
                }
                val postFlipAnimator = AnimatorUtil.getFlipAnimator(
                    imageView,
                    500,
                    RightFlipAction(imageView, fragment),
                    RightFlipEndAction(fragment)
                ).apply {
                    startDelay = 1000
                }
                // The left-side back flip runs only when the left container has a non-empty
                // secondary image URL; the right-side flip always runs, both after a one-second
                // delay.
                val shouldRunBackFlip = !(fragment.initModel?.leftContainer?.secondaryImage?.url.isNullOrEmpty())
                if (shouldRunBackFlip) backFlipAnimator.start()
                postFlipAnimator.start()
            }

        } ?: run {
            UiUtils.setImageData(imageView, ListUtils2.getSafely(imageIndex.element, images), null)
            // The index wraps by the list size, e.g. with 3 images the index goes 0, 1, 2 and back
            // to 0.
            imageIndex.element = (imageIndex.element + 1) % images.size
        }
        pre_flip.start()
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationStart(animation: Animator) {

    }
}
