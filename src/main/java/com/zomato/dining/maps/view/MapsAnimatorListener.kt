/*
 * An animator listener for DiningMapsFragment that acts only when the animation ends, hiding the
 * action hints and moving them back into place.
 */
package com.zomato.dining.maps.view

import android.animation.Animator

/**
 * Ends the slide-out of the map's action hints.
 */
class MapsAnimatorListener(val fragment: DiningMapsFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // The hints are reset only while the fragment still has a view, the same check that
        // onCameraMovedByUser makes.
        if (fragment.view != null) {
            fragment.onActionTextsHidden()
        }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
