/*
 * Plays one ball of hand cricket game g1 against a stub server, with the Choreographer paused so
 * that animation frames advance only when the looper clock is moved. The test waits for the first
 * score, lets the screen refresh once more, and then taps a run button chosen so that it can never
 * equal the opponent's number. It checks that the buttons lock while the ball is in flight and
 * unlock afterwards, that the score and title update, and that the server received the play
 * request.
 */
package com.zomato.gamification

import android.content.Intent
import android.view.View
import com.zomato.gamification.handcricket.gameplay.HCGamePlayActivity
import com.zomato.gamification.handcricket.gameplay.HCGamePlayFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import server.StubServer
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HandCricketTest {

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        // The game screen animates without end while it waits for a ball; frames come only as the clock is moved.
        ShadowChoreographer.setPaused(true)
        server = StubServer.start(0, File("stubs/server/data"))
        System.setProperty("app.api.base_url", server.baseUrl())
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /**
     * Each of up to 200 rounds advances the main looper clock by 100 ms, which moves paused
     * animation frames forward, then checks the condition and sleeps 20 ms. That allows up to 20 s
     * of looper time, and the method returns quietly on timeout.
     */
    private fun idleUntil(condition: () -> Boolean) {
        repeat(200) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (condition()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun aBallIsPlayedAndTheScoreUpdatesAfterTheFlip() {
        val intent = Intent(RuntimeEnvironment.getApplication(), HCGamePlayActivity::class.java)
            .putExtra(HCGamePlayFragment.KEY_GAME_ID, "g1")
        val activity = Robolectric.buildActivity(HCGamePlayActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.single() as HCGamePlayFragment
        idleUntil { fragment.scoreView?.text?.isNotEmpty() == true }
        assertEquals("Hand Cricket: pick your runs", fragment.titleView!!.text.toString())
        assertEquals("Score: 0 in 0 balls", fragment.scoreView!!.text.toString())
        // Coming to the screen refreshes the game once more; the ball is played after that.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        idleUntil { fragment.runButtons.all { it.isEnabled } }

        // The server's opponent for the first ball of g1; playing any other number scores it.
        val opponent = 1 + Math.floorMod("g1:1".hashCode(), 6)
        // Picks any value other than the opponent's: if the opponent is 3 the test plays 4, and
        // otherwise it plays 3. For example, an opponent of 5 gives runs of 3.
        val runs = if (opponent == 3) 4 else 3
        // The buttons are indexed from zero, so the button for a given number of runs sits at runs
        // - 1.
        fragment.runButtons[runs - 1].performClick()
        // Right after the click every button is disabled, before any looper work runs.
        assertTrue(fragment.runButtons.none { it.isEnabled })
        idleUntil { fragment.runButtons.all { it.isEnabled } }

        assertEquals("Score: $runs in 1 ball", fragment.scoreView!!.text.toString())
        assertEquals("+$runs (opponent played $opponent)", fragment.titleView!!.text.toString())
        assertTrue(fragment.runButtons.all { it.isEnabled && it.visibility == View.VISIBLE })
        assertTrue(server.requests.contains("POST v2/handcricket/play"))
    }
}
