package com.zomato.android.zcommons.zStories

import android.animation.Animator
import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.zStories.data.ZStoryType4Data

class ZStoryFragmentType4 : Fragment() {
    var storyData: ZStoryType4Data? = null

    /** Animation that loops over the story while it shows. */
    var repeatAnimator: Animator? = null

    class Binding(val progressBar: ZStoryProgressBar)

    var binding: Binding? = null

    /** Stops the loop once the story's progress bar is full. */
    class ProgressListener(private val fragment: ZStoryFragmentType4) : ZStoryProgressBar.ZProgressChangeListener {
        override fun onProgressComplete() {
            fragment.repeatAnimator?.cancel()
        }
    }

    /** The story's data, which carries its tracking. */
    val trackingData: ZStoryType4Data?
        get() = storyData
}
