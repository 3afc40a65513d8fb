/*
 * Checks that the full-page animation activity finishes itself after playing an animation fetched
 * from the stub server. The animation's url is passed in the EXTRA_ANIMATION_URL extra. The server
 * is started and stopped inside the test, in a try/finally, so it stops even when the assertion
 * fails.
 */
package com.zomato.android.zcommons.fullPageAnimationActivity

import android.content.Intent
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import server.StubServer
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FullPageAnimationTest {

    @Test
    fun thePageClosesOnceItsAnimationHasPlayed() {
        val server = StubServer.start(0, File("stubs/server/data"))
        try {
            val intent = Intent(RuntimeEnvironment.getApplication(), FullPageAnimationActivity::class.java)
                .putExtra(FullPageAnimationActivity.EXTRA_ANIMATION_URL, server.baseUrl() + "static/food_rescue.json")
            val activity = Robolectric.buildActivity(FullPageAnimationActivity::class.java, intent).setup().get()
            // The !! fails the test at once if the activity has no animation view.
            val view = activity.lottieAnimationView!!
            // Up to 100 rounds; each advances the looper by 100 ms and sleeps 50 ms of real time
            // so the download can complete. Once the activity is finishing, the remaining rounds
            // do nothing.
            repeat(100) {
                if (activity.isFinishing) return@repeat
                // The host leaves the window unshown; a phone shows it and the loaded animation plays.
                if (view.composition != null && !view.isAnimating) view.onVisibilityAggregated(true)
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                Thread.sleep(50)
            }
            // After the rounds run out, the activity must be finishing.
            assertTrue(activity.isFinishing)
        } finally {
            server.stop()
        }
    }
}
