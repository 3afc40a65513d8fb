package com.application.zomato

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream
import java.io.PrintStream

@RunWith(RobolectricTestRunner::class)
class StartCommandTest {

    /** A screen that animates without end (the hand cricket game waiting for a ball) still settles and takes a tap. */
    @Test
    fun theStartCommandOpensTheGameAndPlaysTheTappedBall() {
        System.setProperty("app.args", listOf(
            "com.zomato.gamification.handcricket.gameplay.HCGamePlayActivity", "game_id=g1").joinToString("\u0000"))
        System.setProperty("app.tap", "3")
        val out = ByteArrayOutputStream()
        val console = System.out
        System.setOut(PrintStream(out, true))
        try {
            AppHost().run()
        } finally {
            System.setOut(console)
        }
        val printed = out.toString()
        assertTrue(printed, "\"Score: 3 in 1 ball\"" in printed)
        assertTrue(printed, "POST v2/handcricket/play" in printed)
    }
}
