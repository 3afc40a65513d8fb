/*
 * Tests the cover photo picker against a stub server whose data directory supplies the cover
 * images. idleUntil alternates a main looper idle with a 50 ms sleep up to 100 times, and returns
 * silently on timeout so the next assertion reports it. One test serves a copy of the data with an
 * image deleted and expects that row to stay without a drawable. The other picks a cover, saves
 * it, checks the request and the result URL, then reopens the screen to see the new cover marked
 * as set.
 */
package com.application.zomato.profile

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.user.cover.model.data.ImageSelectionData
import com.application.zomato.user.cover.view.CoverPhotoActivity
import com.application.zomato.user.cover.view.CoverPhotoFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import server.StubServer
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class CoverPhotosTest {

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

    private fun idleUntil(condition: () -> Boolean) {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun theCoversShowAndOneTheServerLacksStaysEmpty() {
        // The server from the @Before method is replaced by one serving a private copy of the
        // data, and @After stops the replacement.
        server.stop()
        val data = Files.createTempDirectory("data").toFile()
        File("stubs/server/data").copyRecursively(data)
        File(data, "static/covers/coffee.jpg").delete()
        server = StubServer.start(0, data)
        System.setProperty("app.api.base_url", server.baseUrl())
        val activity = Robolectric.buildActivity(CoverPhotoActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_cover_photos)
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // Laying the list out at a fixed size creates the row views that
        // findViewHolderForAdapterPosition reads.
        list.layout(0, 0, 1080, 2000)
        val shown = { i: Int -> list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<ImageView>(R.id.iv_cover_photo).drawable != null }
        // The wait also covers the request for the missing image, so row 3 is judged only after
        // its load was tried.
        idleUntil { (0..2).all(shown) && server.requests.contains("GET static/covers/coffee.jpg") }
        assertEquals(listOf(true, true, true, false), (0..3).map(shown))
    }

    @Test
    fun aPickedCoverPhotoIsMarkedAndSaved() {
        val activity = Robolectric.buildActivity(CoverPhotoActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_cover_photos)
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        list.layout(0, 0, 1080, 2000)
        assertEquals(4, list.adapter!!.itemCount)
        val selected = { i: Int -> list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.iv_selected).visibility }
        // Row 1 is the cover already set when the screen opens, and save stays off until another
        // cover is picked.
        assertEquals(View.VISIBLE, selected(1))
        val save = activity.findViewById<Button>(R.id.save_button)
        assertFalse(save.isEnabled)

        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        // The list is laid out again so the rebound rows show the new selection.
        list.layout(0, 0, 1080, 2000)
        assertEquals(View.VISIBLE, selected(2))
        assertEquals(View.GONE, selected(1))
        assertTrue(save.isEnabled)

        save.performClick()
        idleUntil { activity.isFinishing }
        assertTrue(server.requests.contains("POST v2/user/cover_photo"))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The result URL is the server base URL plus the picked cover's path, so row 2 must be the
        // desserts image.
        assertEquals(server.baseUrl() + "static/covers/desserts.jpg",
            shadowOf(activity).resultIntent.getStringExtra(CoverPhotoFragment.EXTRA_COVER_URL))

        // The server now answers the saved photo as the one set.
        val again = Robolectric.buildActivity(CoverPhotoActivity::class.java).setup().get()
        val fragment = again.supportFragmentManager.fragments.single() as CoverPhotoFragment
        idleUntil { fragment.viewModel.getAdapter().itemCount > 0 }
        // isSet is read for each of the four covers, and only index 2, the one just saved, is 1.
        assertEquals(listOf(0, 0, 1, 0), fragment.viewModel.getAdapter().items.map { (it as ImageSelectionData).isSet })
    }
}
