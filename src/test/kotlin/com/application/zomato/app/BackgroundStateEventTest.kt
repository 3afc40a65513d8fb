/*
 * Starts the stub server for each test and points the app's base URL at it. Two activities are
 * started. Stopping the first must send nothing, since the second is still started. Stopping the
 * second must send an IS_APP_IN_BACKGROUND row to app_debug_events. The polling helper repeatedly
 * idles the main looper, flushes Jumbo, and scans the server's recorded events.
 */
package com.application.zomato.app

import android.app.Activity
import com.google.gson.JsonObject
import com.library.zomato.jumbo2.JumboEventManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import server.StubServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BackgroundStateEventTest {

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

    private fun debugEventRow(): JsonObject? {
        // The poll runs 40 rounds of 50 ms, about two seconds, before giving up.
        repeat(40) {
            ShadowLooper.idleMainLooper()
            JumboEventManager.getInstance().flush()
            Thread.sleep(50)
            // The server's list is read under its own lock, since requests are recorded on another
            // thread.
            synchronized(server.jumboEvents) {
                server.jumboEvents.firstOrNull {
                    it.get("table").asString == "app_debug_events" &&
                        it.getAsJsonObject("row").get("event_name").asString == "IS_APP_IN_BACKGROUND"
                }?.let { return it.getAsJsonObject("row") }
            }
        }
        // Null only after every round found nothing, so the negative check in the test always
        // waits the full two seconds.
        return null
    }

    @Test
    fun backgroundStateEventIsSentWhenTheAppGoesToTheBackground() {
        val first = Robolectric.buildActivity(Activity::class.java).setup()
        val second = Robolectric.buildActivity(Activity::class.java).setup()
        // Only the first activity stops here, while the second stays started.
        first.pause().stop()
        assertNull("an activity is still started, the app is not in the background", debugEventRow())

        second.pause().stop()
        val row = debugEventRow()
        assertNotNull("no background-state event reached the server", row)
        val payload = row!!.getAsJsonObject("payload")
        assertEquals("true", payload.get("is_app_in_background").asString)
        assertNotNull(payload.get("current_process_foreground_state"))
        assertNotNull(payload.get("current_lifecycle_state"))
    }
}
