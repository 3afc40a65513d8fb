/*
 * Drives the review page against a stub server that records each accepted review in npsReviews.
 * page opens the activity, takes its only fragment and waits until the tag holder has check boxes.
 * tags collects every CheckBox under a view depth first, so list order follows the layout. The
 * tests check that an empty submit is refused with a toast, that picked tags are sent grouped, and
 * that skip sends only a skip marker.
 */
package com.application.zomato.profile

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import com.application.zomato.R
import com.application.zomato.npsreview.NpsReviewActivity
import com.application.zomato.npsreview.view.NpsReviewPageItemsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import server.StubServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class NpsReviewTest {

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(0, File("stubs/server/data"))
        System.setProperty("app.api.base_url", server.baseUrl())
    }

    @After
    fun stopServer() {
        server.stop()
    }

    private fun idleUntil(condition: () -> Boolean) {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(50)
        }
    }

    /**
     * Nested groups are walked recursively, and the index-based clicks below rely on this walk
     * order.
     */
    private fun tags(view: View): List<CheckBox> = when (view) {
        is CheckBox -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { tags(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun page(): Pair<NpsReviewActivity, NpsReviewPageItemsFragment> {
        val activity = Robolectric.buildActivity(NpsReviewActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.fragments.single() as NpsReviewPageItemsFragment
        idleUntil { tags(fragment.binding.reviewTagsHolder).isNotEmpty() }
        return activity to fragment
    }

    @Test
    fun pickedTagsAreSubmitted() {
        val (activity, fragment) = page()
        val tags = tags(fragment.binding.reviewTagsHolder)
        assertEquals(listOf("Food quality", "Delivery time", "Packaging", "Offers", "App speed", "Order tracking", "Support"),
            tags.map { it.text.toString() })

        // Nothing picked: the server refuses and the page stays.
        fragment.binding.submitButton.performClick()
        idleUntil { ShadowToast.getLatestToast() != null }
        assertEquals(activity.getString(R.string.error_try_again), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)

        // Three tags are picked. The recorded review is split on ';' and compared as a set, so the
        // order of the two groups does not matter.
        tags[0].performClick()
        tags[2].performClick()
        tags[5].performClick()
        fragment.binding.submitButton.performClick()
        idleUntil { activity.isFinishing }
        // single() requires exactly one recorded review, so the refused empty submit must not have
        // been stored.
        assertEquals(setOf("liked:l1,l3", "improve:i2"), server.npsReviews.single().split(";").toSet())
        assertTrue(tags.none { it.isChecked })
    }

    @Test
    fun skippingSendsNoTags() {
        val (activity, fragment) = page()
        // A tag is checked first to show that skipping drops picked tags.
        tags(fragment.binding.reviewTagsHolder)[1].performClick()
        fragment.binding.skipButton.performClick()
        idleUntil { activity.isFinishing }
        assertEquals(listOf("skipped"), server.npsReviews)
    }
}
