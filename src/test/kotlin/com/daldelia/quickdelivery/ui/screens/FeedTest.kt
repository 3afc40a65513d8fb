/*
 * Opens FeedActivity with an address, checks the feed grid's span count, then swaps the repository
 * items and refreshes through the view model to check the list shows them.
 */
package com.daldelia.quickdelivery.ui.screens

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.daldelia.quickdelivery.ui.screens.feed.views.FeedActivity
import com.daldelia.quickdelivery.ui.screens.feed.views.FeedFragment
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class FeedTest {

    @Test
    fun theFeedListShowsTheViewModelsSnippets() {
        val intent = Intent().putExtra(FeedActivity.EXTRA_ADDRESS, "Connaught Place")
        val activity = Robolectric.buildActivity(FeedActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        val fragment = activity.supportFragmentManager.fragments.single() as FeedFragment
        // `!!` fails if the fragment's list binding is not set up after setup and a looper pass.
        val list = fragment.feedListBinding!!.recyclerView
        assertEquals(18, (list.layoutManager as GridLayoutManager).spanCount)

        val viewModel = fragment.getFeedViewModel()
        // Two placeholder snippets replace whatever the feed loaded.
        viewModel.repository.setFeedItems(listOf(EmptySnippetData(8), EmptySnippetData(16)))
        viewModel.fetchRefreshData()
        // Checked without idling, so the refresh must reach the adapter synchronously.
        assertEquals(2, list.adapter!!.itemCount)
    }
}
