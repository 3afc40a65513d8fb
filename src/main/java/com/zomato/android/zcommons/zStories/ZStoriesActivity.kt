/*
 * Keeps a ViewPager2 reference and finds the stories fragment by STORIES_FRAGMENT_TAG, returning
 * null when none is added.
 */
package com.zomato.android.zcommons.zStories

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

class ZStoriesActivity : AppCompatActivity() {
    var viewPager: ViewPager2? = null

    fun getStoriesFragment(): Fragment? = supportFragmentManager.findFragmentByTag(STORIES_FRAGMENT_TAG)

    companion object {
        const val STORIES_FRAGMENT_TAG = "stories"
    }
}
