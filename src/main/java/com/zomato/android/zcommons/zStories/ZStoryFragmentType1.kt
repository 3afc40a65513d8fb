package com.zomato.android.zcommons.zStories

import android.animation.Animator
import androidx.fragment.app.Fragment

/**
 * A story that plays for the length of [progressAnimator] unless paused.
 */
class ZStoryFragmentType1 : Fragment() {
    var isPaused = false
    var isRunning = false
    var progressAnimator: Animator? = null

    /** Animation that loops over the story while it shows. */
    var repeatAnimator: Animator? = null
}
