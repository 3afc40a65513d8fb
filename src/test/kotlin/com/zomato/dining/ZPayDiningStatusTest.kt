/*
 * Opens the dining payment status screen for order ZP-77 with an amount of 640, backed by a local
 * stub server. It waits until the fragment has filled its title and bill rows, then checks the
 * unpaid texts, the retry button and the visibility of the animated view and overlay. Finally it
 * taps the back arrow and expects the host activity to finish.
 */
package com.zomato.dining

import android.content.Intent
import android.view.View
import com.zomato.dining.zomatoPayV3.ZomatoPayV3BillItemData
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusActivity
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
class ZPayDiningStatusTest {

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(0, File("stubs/server/data"))
        // The stub server's base URL goes into a system property before any activity is built, so
        // the screen built later sees the stub's address.
        System.setProperty("app.api.base_url", server.baseUrl())
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /**
     * Polls up to 100 times: it drains the main looper, checks the condition, then sleeps 50 ms.
     * It returns quietly if the condition never holds, so the assertions that follow report the
     * failure.
     */
    private fun idleUntil(condition: () -> Boolean) {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun theStatusPageShowsTheUnpaidStatusAndItsBackArrowClosesIt() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ZPayDiningStatusActivity::class.java)
            .putExtra("order_id", "ZP-77").putExtra("res_id", "301").putExtra("amount", "640")
        val activity = Robolectric.buildActivity(ZPayDiningStatusActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.single() as ZPayDiningStatusFragment
        // Both the title and at least one adapter row must be present, because the header and the
        // bill list can fill at different moments.
        idleUntil { fragment.titleView?.text?.isNotEmpty() == true && fragment.adapter.itemCount > 0 }

        assertEquals("Payment failed", fragment.titleView!!.text.toString())
        assertEquals("Payment was not completed", fragment.subtitleView!!.text.toString())
        // Maps each bill row's title to its amount text; if two rows share a title, the later one
        // wins.
        val rows = fragment.adapter.items.map { it as ZomatoPayV3BillItemData }.associate { it.title to it.amountText }
        assertEquals("Not paid", rows["Status"])
        // The 640 passed as the amount extra comes back with the rupee sign in front.
        assertEquals("\u20b9640", rows["Amount"])
        assertEquals("Try again", fragment.bottomButton!!.text.toString())
        // The animated container can turn visible after the texts are shown, so this waits for it
        // separately.
        idleUntil { fragment.animatedViewContainer?.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, fragment.animatedViewContainer?.visibility)
        assertEquals(View.INVISIBLE, fragment.overlayView?.visibility)

        assertEquals("\u2190", fragment.backIcon!!.text.toString())
        // The back icon's text is a left arrow; clicking it should finish the activity directly.
        fragment.backIcon!!.performClick()
        assertTrue(activity.isFinishing)
    }
}
