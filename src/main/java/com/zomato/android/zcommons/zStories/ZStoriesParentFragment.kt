package com.zomato.android.zcommons.zStories

import androidx.fragment.app.Fragment

/**
 * Holds the stories; [currentFragment] is the one on screen.
 */
class ZStoriesParentFragment : Fragment() {
    var currentFragment: Fragment? = null
}
