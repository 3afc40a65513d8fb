/*
 * Tests that the preference bottom sheet recovers from a failed first load. A stub server is
 * started only to obtain a port and is stopped at once, and that port goes into the base url.
 * Before the retry is tapped, a new server is started on the same port. After the four preferences
 * show, the first one is ticked and the bottom button saves them and dismisses the sheet. The
 * server field is nullable because it is set only part-way through the test.
 */
package com.library.zomato.ordering.preferences

import android.view.View
import android.widget.CheckBox
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.preferences.view.PreferenceItemData
import com.library.zomato.ordering.preferences.view.UserPreferenceBottomSheetFragment
import com.zomato.ui.android.overlay.NitroOverlay
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import server.StubServer
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PreferencesTest {

    /**
     * Null until the second server starts; the first server is never stored here, so stop has
     * nothing to stop if the test fails before that point.
     */
    private var server: StubServer? = null

    @After
    fun stop() {
        server?.stop()
    }

    /**
     * Runs the looper 50 ms at a time for up to 100 rounds and returns early once condition holds;
     * after a timeout the next assertion reports the failure.
     */
    private fun idleUntil(condition: () -> Boolean) {
        repeat(100) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            if (condition()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun thePreferencesLoadAfterARetryOfAFailedLoad() {
        // The first load finds no server at the base url; the retry finds it there.
        val port = StubServer.start(0, File("stubs/server/data")).let { it.stop(); it.port() }
        // The url is assembled from the port because no running server is left to supply baseUrl.
        System.setProperty("app.api.base_url", "http://127.0.0.1:$port/")
        // A plain AppCompatActivity hosts the sheet, which is shown through its fragment manager.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = UserPreferenceBottomSheetFragment()
        sheet.show(activity.supportFragmentManager, UserPreferenceBottomSheetFragment.TAG)
        ShadowLooper.idleMainLooper()
        val root = sheet.requireView()
        val overlay = root.findViewWithTag<NitroOverlay>("preference_overlay")
        // Waits for overlay type 1, the state this test expects after the failed load, with the
        // adapter still empty.
        idleUntil { overlay.overlayType == 1 }
        assertEquals(1, overlay.overlayType)
        assertEquals(0, sheet.adapter!!.itemCount)

        // Same port, so the unchanged base url now reaches this server.
        server = StubServer.start(port, File("stubs/server/data"))
        (overlay.getChildAt(1) as View).performClick()
        idleUntil { sheet.adapter!!.itemCount == 4 }
        // The ids must arrive in exactly this order.
        assertEquals(listOf("veg", "egg", "jain", "healthy"), sheet.adapter!!.items.map { (it as PreferenceItemData).id })
        assertEquals(View.GONE, overlay.visibility)
        // The list is taken as the root's second child, which depends on the sheet's layout order.
        val list = (root as android.view.ViewGroup).getChildAt(1) as RecyclerView
        // Idled so that the RecyclerView has bound its rows before the first CheckBox is read.
        ShadowLooper.idleMainLooper()
        assertEquals("Vegetarian only", (list.getChildAt(0) as CheckBox).text.toString())
        assertTrue(sheet.bottomButton.visibility == View.VISIBLE)

        (list.getChildAt(0) as CheckBox).performClick()
        // Ticks the first row ("veg"), then saves with the bottom button; the sheet is expected to
        // leave the fragment manager.
        sheet.bottomButton.performClick()
        idleUntil { !sheet.isAdded }
        // The server logs each request as method and path, so the save is looked for as "POST
        // user/preferences/save".
        assertTrue(server!!.requests.contains("POST user/preferences/save"))
        assertTrue(!sheet.isAdded)
    }
}
