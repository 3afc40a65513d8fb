package com.zomato.android.zcommons.zStories

import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.zStories.data.ZStoryType4Data

class ZStoryFragmentType4 : Fragment() {
    var storyData: ZStoryType4Data? = null

    /** The story's data, which carries its tracking. */
    val trackingData: ZStoryType4Data?
        get() = storyData
}
