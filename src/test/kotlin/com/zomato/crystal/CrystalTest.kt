/*
 * Tests order tracking against the stub server. track opens the tracking activity with an order
 * id, finds its fragment by the tag "CrystalFragment", and waits until the header title has text.
 * One test checks the header and bottom-sheet state for two orders. Another, under native
 * graphics, checks the map's markers, route, camera bounds and marker icon for an order in
 * transit. The others check a blocker alert dialog and a map snippet that places a marker whose
 * image callback fired before the map was ready.
 */
package com.zomato.crystal

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.zomato.crystal.v3.views.CrystalFragmentV3
import com.zomato.crystal.view.CrystalActivity
import com.zomato.ui.android.snippets.mapsview.type2.MapData
import com.zomato.ui.android.snippets.mapsview.type2.MapSnippetType2Data
import com.zomato.ui.android.snippets.mapsview.type2.MapSnippetView
import com.zomato.ui.android.snippets.mapsview.type2.MarkerImageCallback
import com.zomato.ui.lib.data.map.MarkerData
import com.zomato.ui.lib.data.map.MarkerType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import server.StubServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CrystalTest {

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

    /**
     * The order id travels under CrystalFragmentV3.ORDER_ID; a new activity is built on each call.
     */
    private fun track(orderId: String): CrystalFragmentV3 {
        val intent = Intent(RuntimeEnvironment.getApplication(), CrystalActivity::class.java)
            .putExtra(CrystalFragmentV3.ORDER_ID, orderId)
        val activity = Robolectric.buildActivity(CrystalActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("CrystalFragment") as CrystalFragmentV3
        // The safe-call chain compared with == true treats a missing header, title or text as not
        // ready yet.
        idleUntil { fragment.headerView?.titleView?.text?.isNotEmpty() == true }
        return fragment
    }

    @Test
    fun trackingShowsTheStateTheServerComputedForTheOrder() {
        val fragment = track("7001")
        val header = fragment.headerView!!
        assertEquals("Preparing your order", header.titleView.text.toString())
        // Only the prefix is fixed; the rest of the subtitle is not checked.
        assertTrue(header.subtitleView.text.startsWith("Arriving in "))
        idleUntil { fragment.overlayView?.visibility == View.GONE }
        assertEquals(View.GONE, fragment.overlayView?.visibility)
        assertEquals(View.VISIBLE, fragment.mastHeadView?.visibility)
        // The sheet must peek above zero height once loaded.
        assertTrue(fragment.bottomSheetBehavior!!.peekHeight > 0)
        // The header is lifted to the sheet's top, not above it where the sheet would cut it off.
        assertEquals(0f, header.top + header.translationY)

        // A second order in the same test gets its own activity and title.
        assertEquals("Order delivered", track("7003").headerView!!.titleView.text.toString())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theMapShowsTheRestaurantTheDropAndTheRiderOnItsWay() {
        val fragment = track("7002")
        val snippet = fragment.mapSnippet!!
        // Waits for three markers: restaurant, drop and rider.
        idleUntil { snippet.map?.markers?.size == 3 }
        val map = snippet.map!!
        // Maps each marker title to its (latitude, longitude); a duplicated title would keep only
        // the last.
        val at = map.markers.associate { it.title to (it.position.latitude to it.position.longitude) }
        assertEquals(28.5355 to 77.2410, at["RESTAURANT"])
        assertEquals(28.5245 to 77.2066, at["USER"])
        // The rider is part way from the restaurant to the drop.
        assertTrue(at["DELIVERY_BOY"]!!.first in 28.5245..28.5355)
        // The route has exactly 100 points and ends at the drop, within 1e-4.
        assertEquals(100, map.polylines.single().points.size)
        assertEquals(28.5245, map.polylines.single().points.last().latitude, 1e-4)
        // The camera fits every marker.
        assertEquals(28.5245, map.visibleBounds.southwest.latitude, 1e-9)
        assertEquals(77.2410, map.visibleBounds.northeast.longitude, 1e-9)
        // The drop's marker wears the icon the server serves for it, not the default pin.
        val icon = map.markers.single { it.title == "USER" }.options.icon.bitmap
        // toInt wraps the Long literal into the signed Int that getPixel returns, so the centre
        // pixel is compared as one ARGB value.
        assertEquals(0xFF1565C0.toInt(), icon.getPixel(icon.width / 2, icon.height / 2))
    }

    @Test
    fun aBlockerShowsItsAlert() {
        val fragment = track("7002")
        assertEquals("Order is on the way", fragment.headerView!!.titleView.text.toString())
        // Waits until the newest dialog is showing; the header is checked before that.
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        // The amount is written with a unicode escape in the message text.
        assertEquals("Pay \u20b9420 on delivery to Big Chill", dialog.findViewById<TextView>(android.R.id.message).text.toString())
    }

    @Test
    fun aMarkerWhoseImageArrivesBeforeTheMapIsPlacedOnceTheMapIsReady() {
        // A plain FragmentActivity with no server data hosts the snippet.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val marker = MarkerData(28.5355, 77.2410, MarkerType.RESTAURANT)
        // The snippet is given data with one restaurant marker before any image callback runs.
        val snippet = MapSnippetView(activity).apply { setData(MapSnippetType2Data(MapData(markers = listOf(marker)))) }
        val markerView = LayoutInflater.from(activity).inflate(R.layout.item_marker_maps, null, false)

        // The callback is sent straight to its failure path with null arguments; the marker must
        // still be placed once the looper runs.
        MarkerImageCallback(snippet, markerView, marker).onLoadingFailed(null, null, null)
        ShadowLooper.idleMainLooper()
        // The single marker's title is its type's name.
        assertEquals(listOf("RESTAURANT"), snippet.map!!.markers.map { it.title })
    }
}
