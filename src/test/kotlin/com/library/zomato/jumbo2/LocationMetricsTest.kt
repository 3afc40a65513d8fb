/*
 * Checks that location fetch outcomes reported to LocationKit reach the stub server as analytics
 * rows. Each test calls onFetchStarted and then a success or failure hook. locationRow then polls:
 * it runs the main looper, flushes JumboEventManager, waits, and searches the events the server
 * recorded for a row in table "app_location_metrics" with the wanted event_name. The assertions
 * then read single fields from that row's JSON.
 */
package com.library.zomato.jumbo2

import android.location.Location
import com.google.gson.JsonObject
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationKit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import server.StubServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LocationMetricsTest {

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

    /**
     * Returns the "row" object of the first matching event, or null after 100 rounds of about 50
     * ms each. The scan holds the lock on server.jumboEvents while it iterates that list.
     */
    private fun locationRow(eventName: String): JsonObject? {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            JumboEventManager.getInstance().flush()
            Thread.sleep(50)
            synchronized(server.jumboEvents) {
                // Each event must have a "table" string and a "row" object with "event_name". A
                // missing field makes get() return null, and asString then throws.
                server.jumboEvents.firstOrNull {
                    it.get("table").asString == "app_location_metrics" &&
                        it.getAsJsonObject("row").get("event_name").asString == eventName
                }?.let { return it.getAsJsonObject("row") }
            }
        }
        return null
    }

    @Test
    fun deviceFixSendsLocationMetricRowWithItsFields() {
        val fix = Location("gps").apply {
            latitude = 28.55
            longitude = 77.25
            accuracy = 12f
        }
        // Both tests call onFetchStarted before they report the outcome.
        LocationKit.getInstance().onFetchStarted()
        LocationKit.getInstance().onDeviceLocation(fix, ZomatoLocation())

        val row = locationRow("location_fetch_success")
        assertNotNull("no location metrics row reached the server", row)
        // Doubles and floats are compared within a tolerance, because the values pass through
        // JSON.
        assertEquals(28.55, row!!.get("latitude").asDouble, 1e-9)
        assertEquals(77.25, row.get("longitude").asDouble, 1e-9)
        assertEquals(12f, row.get("accuracy").asFloat, 1e-6f)
        assertEquals("gps", row.get("provider").asString)
        // Only presence is checked for the timing and session fields, not their values.
        assertNotNull(row.get("time_taken_ms"))
        assertNotNull(row.get("session_id"))
    }

    @Test
    fun failedFetchSendsItsErrorCode() {
        LocationKit.getInstance().onFetchStarted()
        LocationKit.getInstance().onFetchFailed(LocationKit.ERROR_NO_FIX)

        val row = locationRow("location_fetch_failed")
        assertNotNull("no failed-fetch row reached the server", row)
        // The code is sent as a JSON number equal to the constant passed to onFetchFailed.
        assertEquals(LocationKit.ERROR_NO_FIX, row!!.get("error_code").asInt)
    }
}
