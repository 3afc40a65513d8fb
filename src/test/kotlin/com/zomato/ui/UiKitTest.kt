/*
 * Runs UI kit views under Robolectric on a 360×740dp screen in native graphics mode, so views
 * measure, lay out and draw real pixels. One test builds a star rating row on its own and compares
 * pixel colours of the half star with those of a full and an empty star. The other launches the
 * home activity against a local server and waits for exactly one restaurant snippet to appear. It
 * then checks that snippet's texts and rating stars, taps it, and reads the activity that the tap
 * starts. `idleUntil` and `descendants` are shared by both.
 */
package com.zomato.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.Device
import com.application.zomato.R
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.tabbed.home.HomeActivity
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.snippets.RatingItemV2
import com.zomato.ui.atomiclib.snippets.RatingStarView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.ZV2ImageTextSnippetType58
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import server.StubServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UiKitTest {

    /**
     * Each round drains the main looper and then tests the condition, for up to 100 rounds with a
     * 50ms sleep between them (about 5 seconds). On timeout it returns without failing, so the
     * caller's next assertion reports the failure. The sleep gives work on other threads, such as
     * server replies, time to land before the next drain.
     */
    private fun idleUntil(condition: () -> Boolean) {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(50)
        }
    }

    /**
     * Walks the tree depth first, yielding each ViewGroup before its children. The sequence is
     * lazy and starts again on every call, so repeated calls see the current tree.
     */
    private fun ViewGroup.descendants(): Sequence<View> = (0 until childCount).asSequence().map { getChildAt(it) }
        .flatMap { if (it is ViewGroup) sequenceOf(it) + it.descendants() else sequenceOf(it) }

    @Test
    fun aRatingOfThreeAndAHalfDrawsThreeFullStarsAndAHalf() {
        // The app theme wraps the context so that themed attributes the view reads can resolve.
        val view = RatingStarView(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        view.setRatingData(RatingData(value = 3.5))
        // Without this measure and layout pass the stars keep zero width and height, and
        // `Bitmap.createBitmap` would throw on a zero size.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        // The stars are looked up by id in left-to-right order. For 3.5, each star takes the part
        // of the value above its index, clamped to 0..1: 3.5 gives 1, 1, 1, 0.5 and 0.
        val stars = listOf(R.id.one, R.id.two, R.id.three, R.id.four, R.id.five).map { view.findViewById<RatingItemV2>(it) }
        assertEquals(listOf(1.0, 1.0, 1.0, 0.5, 0.0), stars.map { it.rating })

        // The half star is filled on its left and empty on its right, at the star's centre line.
        val half = stars[3]
        // The full and empty bitmaps reuse the half star's size, which assumes every star is laid
        // out at the same size.
        val bitmap = Bitmap.createBitmap(half.width, half.height, Bitmap.Config.ARGB_8888)
        half.draw(Canvas(bitmap))
        val y = half.height / 2
        val full = Bitmap.createBitmap(half.width, half.height, Bitmap.Config.ARGB_8888).also { stars[0].draw(Canvas(it)) }
        val empty = Bitmap.createBitmap(half.width, half.height, Bitmap.Config.ARGB_8888).also { stars[4].draw(Canvas(it)) }
        // The sample columns sit an eighth of the width either side of the centre. For a 40px star
        // that is x=15 (should match the full star) and x=25 (should match the empty star).
        assertEquals(full.getPixel(half.width * 3 / 8, y), bitmap.getPixel(half.width * 3 / 8, y))
        assertEquals(empty.getPixel(half.width * 5 / 8, y), bitmap.getPixel(half.width * 5 / 8, y))
        // This check makes sure full and empty stars really differ at the centre, so the two
        // matches above cannot pass with blank drawing.
        assertNotEquals(full.getPixel(half.width / 2, y), empty.getPixel(half.width / 2, y))
    }

    @Test
    fun aRestaurantSnippetOnHomeShowsItsRatingAndItsTapRunsTheDeeplinkThroughTheAppsHandler() {
        // The server is stopped in `finally` even when an assertion fails.
        val server = StubServer.start(0, File("stubs/server/data"))
        try {
            // The server's URL goes into this system property before the activity is built.
            System.setProperty("app.api.base_url", server.baseUrl())
            val app = RuntimeEnvironment.getApplication()
            Device.placeAt(app, 28.6139, 77.2090)
            // The launcher intent starts the home screen the way the app's launch entry does; `!!`
            // fails the test if the package declares no launch activity.
            val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            val activity = Robolectric.buildActivity(HomeActivity::class.java, launcher).setup().get()
            // This function walks the decor view again on each call, so polling sees snippets
            // added after the first frame.
            fun snippets() = (activity.window.decorView as ViewGroup).descendants().filterIsInstance<ZV2ImageTextSnippetType58>().toList()
            idleUntil { snippets().isNotEmpty() }

            // `single()` also asserts that exactly one such snippet is on screen.
            val snippet = snippets().single()
            val texts = snippet.descendants().filterIsInstance<TextView>().map { it.text.toString() }.toList()
            assertTrue(texts.toString(), texts.containsAll(listOf("Punjab Grill House", "North Indian · Connaught Place", "4.3", "1,240 ratings")))
            assertEquals(View.VISIBLE, snippet.ratingView.visibility)
            // For a rating of 4.3 the fifth star holds 4.3 − 4 = 0.3. The 1e-9 tolerance absorbs
            // floating-point error in that subtraction.
            assertEquals(0.3, snippet.ratingView.findViewById<RatingItemV2>(R.id.five).rating, 1e-9)

            snippet.performClick()
            // Work posted by the click runs here, before the started activity is read.
            ShadowLooper.idleMainLooper()
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(DeepLinkRouter::class.java.name, started.component?.className)
            assertEquals("zomato://menu?res_id=18", started.getStringExtra(DeepLinkRouter.EXTRA_URI))
        } finally {
            server.stop()
        }
    }
}
