/*
 * Checks the detailed scratch-card screen with Robolectric's native graphics mode, which does real
 * drawing. A single tap leaves the scratch layer shown, while moves across a grid over the layer's
 * whole area hide it. The close button then finishes the activity.
 */
package com.zomato.android.zcommons

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScratchCardTest {

    @Test
    fun scratchingRevealsTheCardAndTheCloseButtonClosesIt() {
        val activity = Robolectric.buildActivity(DetailedScratchCardActivityV2::class.java).setup().visible().get()
        val layer = activity.scratchView!!
        // Builds each event with down time 0, the current uptime and meta state 0, and dispatches
        // it straight to the layer rather than through the window.
        fun touch(action: Int, x: Float, y: Float) =
            layer.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0))
        // A down and up at one point, with no moves, must not reveal the card.
        touch(MotionEvent.ACTION_DOWN, 0f, 0f)
        touch(MotionEvent.ACTION_UP, 0f, 0f)
        assertEquals(View.VISIBLE, layer.visibility)

        // Moves every 20 px along both axes, ends included; a 400 by 300 layer, for example, gets
        // 21 × 16 = 336 moves.
        for (y in 0..layer.height step 20) for (x in 0..layer.width step 20) touch(MotionEvent.ACTION_MOVE, x.toFloat(), y.toFloat())
        // The layer is expected to hide only after the gesture ends with this up.
        touch(MotionEvent.ACTION_UP, 0f, 0f)
        assertEquals(View.GONE, layer.visibility)

        (activity.cardContainer!!.getChildAt(1) as ImageButton).performClick()
        assertTrue(activity.isFinishing)
    }
}
