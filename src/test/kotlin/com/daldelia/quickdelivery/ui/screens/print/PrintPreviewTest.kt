/*
 * Opens the print activity with a file id extra, against a stub server that supplies prices, and
 * checks what the preview screen shows and saves. The first test reads the price the server gives
 * for the default options, switches to colour, adds a copy, waits for the new price, and then
 * checks the single cart line that add-to-cart creates. The second test checks that the price view
 * is still present after the activity is recreated. idleUntil polls instead of idling once because
 * the price appears only after the stub server replies.
 */
package com.daldelia.quickdelivery.ui.screens.print

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.ui.screens.print.views.CalvizoPrintPreviewFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import server.StubServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PrintPreviewTest {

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
     * Each of up to 100 rounds runs the main looper, checks the condition, then sleeps 50 ms, so
     * the wait lasts about 5 seconds plus idle time. On timeout it returns without failing, and
     * the assertion that follows reports the mismatch.
     */
    private fun idleUntil(condition: () -> Boolean) {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(50)
        }
    }

    /**
     * Depth-first flatten: the view itself first, then each child's subtree in child order. A view
     * that is not a ViewGroup yields only itself.
     */
    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    @Test
    fun twoColourCopiesArePricedByTheServerAndAddedToTheCart() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CalvizoPrintActivity::class.java)
            .putExtra(CalvizoPrintActivity.EXTRA_FILE_ID, "resume.pdf")
        val activity = Robolectric.buildActivity(CalvizoPrintActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        val price = root.findViewWithTag<TextView>(CalvizoPrintPreviewFragment.TAG_PRICE)
        idleUntil { price.text.isNotEmpty() }
        // ₹6 is the price for the default options, before any change.
        assertEquals("₹6", price.text.toString())

        root.findViewWithTag<View>("color").performClick()
        // The first "+" button in depth-first order is taken to be the copies stepper.
        root.all().filterIsInstance<Button>().first { it.text == "+" }.performClick()
        idleUntil { price.text.toString() == "₹40" }
        assertEquals("₹40", price.text.toString())

        root.findViewWithTag<View>(CalvizoPrintPreviewFragment.TAG_ADD_TO_CART).performClick()

        val line = QuickDeliveryLib.getCartRepository().cartItems.value!!.single()
        assertEquals(2, line.quantity)
        // The line holds a unit price: 2 copies at 20.0 make the ₹40 shown above.
        assertEquals(20.0, line.price)
        assertEquals("color", line.meta!!["color"])
    }

    @Test
    fun thePreviewStaysWhenTheScreenIsRecreated() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CalvizoPrintActivity::class.java)
            .putExtra(CalvizoPrintActivity.EXTRA_FILE_ID, "resume.pdf")
        val controller = Robolectric.buildActivity(CalvizoPrintActivity::class.java, intent).setup()
        // recreate() destroys the activity and builds a new one from its saved state, so the
        // lookup below runs in the new instance's views.
        controller.recreate()
        assertNotNull(controller.get().window.decorView.findViewWithTag<TextView>(CalvizoPrintPreviewFragment.TAG_PRICE))
    }
}
