package com.library.zomato.ordering.newRestaurant.view.fragments

import android.animation.Animator
import android.view.View
import androidx.fragment.app.Fragment

/**
 * Show-case of a restaurant's media; showcaseAnimator is the intro animation of the page.
 */
class MediaShowCaseFragment : Fragment() {

    var showcaseAnimator: Animator? = null

    /** The "everyday cook" image over the showcase, hidden once the showcase has played. */
    lateinit var everydayCookImage: View

    override fun onDestroyView() {
        showcaseAnimator?.cancel()
        showcaseAnimator = null
        super.onDestroyView()
    }
}
