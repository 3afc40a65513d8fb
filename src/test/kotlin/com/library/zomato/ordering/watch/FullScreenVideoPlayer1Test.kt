/*
 * Tests the full-screen video page against the stub server. open builds the activity for a show
 * id, keeps its controller for teardown, and idles until the view model's overlay type is no
 * longer 2. The tests then check either the loaded show's title, description and browse sheet, or
 * the overlay for an unknown id. A third test calls the mapper's resolveDataSpec directly on a
 * media url from the server and checks its User-Agent header.
 */
package com.library.zomato.ordering.watch

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.media3.datasource.DataSpec
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Mapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import server.StubServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FullScreenVideoPlayer1Test {

    private lateinit var server: StubServer
    /**
     * Set only by open; the media-header test never opens an activity, so teardown skips this when
     * it is null.
     */
    private var controller: ActivityController<FullScreenVideoPlayer1Activity>? = null

    @Before
    fun startServer() {
        server = StubServer.start(0, File("stubs/server/data"))
        System.setProperty("app.api.base_url", server.baseUrl())
    }

    @After
    fun stop() {
        // The activity is paused, stopped and destroyed before the server it loads from is
        // stopped.
        controller?.pause()?.stop()?.destroy()
        server.stop()
    }

    private fun open(showId: String): FullScreenVideoPlayer1Activity {
        val intent = FullScreenVideoPlayer1Activity.newIntent(RuntimeEnvironment.getApplication(), showId)
        val activity = Robolectric.buildActivity(FullScreenVideoPlayer1Activity::class.java, intent).also { controller = it }.setup().get()
        repeat(100) {
            ShadowLooper.idleMainLooper()
            // Returns as soon as overlayType leaves 2; after 100 rounds it returns anyway and the
            // assertions decide.
            if (activity.viewModel.overlayData.overlayType != 2) return activity
            Thread.sleep(50)
        }
        return activity
    }

    @Test
    fun showDetailLoadsFromTheServerAndShowsItsFirstEpisodeAndTabs() {
        val binding = open("101").binding
        assertEquals("The first service", binding.videoTitleX.text.toString())
        assertEquals("A new kitchen opens its doors on a busy Friday.", binding.videoDescriptionX.text.toString())
        // The tab names are joined with " · ".
        assertEquals("Episodes · Extras", binding.browseButtonX.text.toString())
        assertEquals(View.GONE, binding.overlay.visibility)

        binding.browseButtonX.performClick()
        ShadowLooper.idleMainLooper()
        // The newest dialog's content view holds the sheet opened by the browse button.
        val sheet = ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.content)
        val texts = (sheet as ViewGroup).allTexts()
        // The texts themselves are the failure message, so a miss prints every text found in the
        // sheet.
        assertTrue(texts.toString(), texts.containsAll(listOf("Kitchen Tales · 2 seasons", "4 episodes", "Episodes", "Extras")))
    }

    /**
     * Walks depth-first; a TextView yields only its own text, and views that are neither TextView
     * nor ViewGroup yield nothing.
     */
    private fun View.allTexts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).allTexts() }
        else -> emptyList()
    }

    @Test
    fun anUnknownShowShowsTheErrorOverlay() {
        val activity = open("999")
        // For id "999" the overlay type settles at 1 and the overlay is shown.
        assertEquals(1, activity.viewModel.overlayData.overlayType)
        assertEquals(View.VISIBLE, activity.binding.overlay.visibility)
    }

    @Test
    fun resolvedMediaRequestsCarryTheAppsUserAgent() {
        // Uses the mapper built with 0 and no activity, on a DataSpec for a video path on the stub
        // server.
        val spec = FullScreenVideoPlayer1Mapper(0).resolveDataSpec(DataSpec(Uri.parse(server.baseUrl() + "static/videos/101-1.mp4")))
        // orEmpty turns a missing header into "", which fails the prefix check.
        assertTrue(spec.httpRequestHeaders["User-Agent"].orEmpty().startsWith("Food/"))
    }
}
