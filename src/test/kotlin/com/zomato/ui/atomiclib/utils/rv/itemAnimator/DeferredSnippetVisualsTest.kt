/*
 * Checks two views that hold back visual changes until posted main-looper work runs. An image
 * snippet's start margin is applied only after the looper idles. A text switcher steps through its
 * texts on a timer and drops its pending step when new data arrives. Each test advances the main
 * looper by hand, so it decides exactly when posted work runs.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.data.TextSwitcherCustomViewData
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ZImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ZImageTextSnippetType14
import com.zomato.ui.lib.snippets.TextSwitcherCustomView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DeferredSnippetVisualsTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own freshly set-up
     * activity.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val context = activity

    /** Views run what they post once they are on screen. */
    private fun <T : android.view.View> onScreen(view: T): T = view.also { activity.setContentView(it) }

    @Test
    fun theImageTakesItsStartOffsetOnlyAfterThePostedStep() {
        val snippet = onScreen(ZImageTextSnippetType14(context))
        snippet.setData(ZImageTextSnippetDataType14(TextData("Biryani"), imageStartOffset = 12))
        val params = { snippet.imageContainer!!.layoutParams as ViewGroup.MarginLayoutParams }
        // Before the looper runs the posted step, the margin is still 0.
        assertEquals(0, params().leftMargin)
        shadowOf(Looper.getMainLooper()).idle()
        // The offset of 12 is in dp, so the expected margin goes through the same `dpToPx`
        // conversion.
        assertEquals(UiUtils.dpToPx(12), params().leftMargin)
    }

    @Test
    fun textsSwitchInTurnAndAStaleSwitchIsDropped() {
        val view = onScreen(TextSwitcherCustomView(context))
        fun shown() = (view.currentView as TextView).text.toString()
        // With a 1000ms interval and two texts, the view shows "Fast" at once, "Fresh" after
        // 1000ms, and wraps back to "Fast" after 2000ms.
        view.setData(TextSwitcherCustomViewData(listOf(TextData("Fast"), TextData("Fresh")), 1000L))
        assertEquals("Fast", shown())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals("Fresh", shown())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals("Fast", shown())

        // New data restarts the turn; the step posted for the old data does nothing.
        view.setData(TextSwitcherCustomViewData(listOf(TextData("One"), TextData("Two"), TextData("Three")), 3000L))
        // The new interval is 3000ms, so "One" still showing after 1000ms shows that the step
        // posted for the old 1000ms data did nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals("One", shown())
        // After 1000 + 2000 = 3000ms the new interval has elapsed, and the view moves to "Two".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        assertEquals("Two", shown())
    }
}
