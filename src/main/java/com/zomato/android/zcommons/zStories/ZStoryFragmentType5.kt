/*
 * Holds a story's data and an optional StoryInteraction that receives that data through
 * onStoryActionClicked.
 */
package com.zomato.android.zcommons.zStories

import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.zStories.data.ZStoryType3Data

class ZStoryFragmentType5 : Fragment() {

    interface StoryInteraction {
        fun onStoryActionClicked(storyData: ZStoryType3Data?)
    }

    var storyData: ZStoryType3Data? = null
    var storyInteraction: StoryInteraction? = null
}
