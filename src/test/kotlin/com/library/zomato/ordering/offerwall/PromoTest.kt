/*
 * Drives the cart-to-offers flow on an emulated device against a local stub server. The cart is
 * built with two items, its "View all offers" row starts the promo screen for a result, and that
 * screen is then built by hand from the captured intent. Every built activity controller goes into
 * controllers so teardown can unwind them. Before each test a server starts and the
 * app.api.base_url system property is pointed at it. Helpers poll the main looper for asynchronous
 * loads, find bill rows by title in the cart's bottom list, and type a promo code and press the
 * field's action.
 */
package com.library.zomato.ordering.offerwall

import android.app.Activity
import android.view.View
import com.application.zomato.R
import com.library.zomato.ordering.menucart.models.PromoActivityIntentModel
import com.library.zomato.ordering.menucart.rv.data.cart.CartLineData
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.zomato.android.zcommons.legacyViews.editText.PromoEditText
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import server.StubServer
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The qualifiers fix the emulated screen at 411dp wide by 891dp tall for every test in the class.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PromoTest {

    /**
     * Started with port 0 and the stub data directory in startServer, and stopped in stop after
     * the activities.
     */
    private lateinit var server: StubServer
    /**
     * Each activity a test builds is appended here, in build order, so that stop can tear it down.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    @Before
    fun startServer() {
        server = StubServer.start(0, File("stubs/server/data"))
        System.setProperty("app.api.base_url", server.baseUrl())
    }

    @After
    fun stop() {
        // Reversed so the promo activity, built after the cart, is paused, stopped and destroyed
        // before the cart that launched it.
        controllers.reversed().forEach { it.pause().stop().destroy() }
        server.stop()
    }

    /**
     * Advances the main looper 50 ms at a time, for up to 100 rounds, and returns as soon as
     * condition holds; the real 50 ms sleep gives background work time to finish between rounds.
     * If the condition never holds it returns quietly, and the assertion that follows reports the
     * failure.
     */
    private fun idleUntil(condition: () -> Boolean) {
        repeat(100) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            if (condition()) return
            Thread.sleep(50)
        }
    }

    /**
     * The cart fragment's bottom list adapter; the !! and the cast throw if the fragment is absent
     * or the adapter is another type.
     */
    private fun MenuCartActivity.bill() = cartFragment!!.getCartBottomView().adapter as UniversalAdapter

    private fun MenuCartActivity.billRow(title: String): View {
        // Waits until a CartLineData item with exactly this title is among the adapter's items;
        // items of other types are skipped by the safe cast.
        idleUntil { bill().items.any { (it as? CartLineData)?.title == title } }
        // One more idle lets the RecyclerView bind a view holder for the new item before it is
        // looked up.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        // If the title never appeared, indexOfFirst gives -1 here.
        val position = bill().items.indexOfFirst { (it as? CartLineData)?.title == title }
        return cartFragment!!.getCartBottomView().findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Sets the code into the PromoEditText and clicks the action view nested inside that field.
     * The test passes lower-case codes and expects the upper-case form back in the message.
     */
    private fun PromoActivity.apply(code: String) {
        val field = findViewById<PromoEditText>(R.id.edit_text)
        field.setText(code)
        field.findViewById<View>(R.id.promo_edit_text_action).performClick()
    }

    @Test
    fun aValidCodeAppliesToTheCartAndAnUnknownOneShowsTheServersError() {
        val intent = MenuCartActivity.newIntent(RuntimeEnvironment.getApplication(), 18, mapOf("1804" to 1, "1805" to 1))
        // The controller is registered before setup, so teardown still covers it if setup throws.
        val cart = Robolectric.buildActivity(MenuCartActivity::class.java, intent).also { controllers += it }.setup().get()
        cart.billRow("View all offers").performClick()
        ShadowLooper.idleMainLooper()
        // Robolectric records a started activity instead of launching it; this call takes the
        // pending for-result start.
        val started = shadowOf(cart).nextStartedActivityForResult
        assertEquals(PromoActivity::class.java.name, started.intent.component!!.className)

        // Built from the captured intent, so the promo screen receives exactly what the cart sent.
        val promo = Robolectric.buildActivity(PromoActivity::class.java, started.intent).also { controllers += it }.setup().get()
        val fragment = promo.promoFragment!!
        // Waits for two offers in the promo list; after 100 rounds the assertion below fails.
        idleUntil { (fragment.recyclerView?.adapter?.itemCount ?: 0) == 2 }
        assertEquals(2, fragment.recyclerView!!.adapter!!.itemCount)

        promo.apply("nope10")
        // The server's message reads NOPE10, not the typed nope10.
        idleUntil { fragment.promoSubtitle?.text?.toString() == "NOPE10 is not a valid promo code" }
        assertEquals("NOPE10 is not a valid promo code", fragment.promoSubtitle!!.text.toString())

        promo.apply("welcome50")
        // A valid code finishes the promo screen; no result is read before it is finishing.
        idleUntil { promo.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(promo).resultCode)
        // Robolectric does not route the result back by itself, so it is fed to the cart with the
        // promo screen's result intent.
        shadowOf(cart).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(promo).resultIntent)
        val applied = cart.billRow("Promo WELCOME50 applied")
        // The expected value starts with the Unicode minus sign "−", not a hyphen, and the
        // comparison is exact.
        assertEquals("−₹100", applied.findViewById<android.widget.TextView>(R.id.cart_line_value).text.toString())
    }

    @Test
    fun theBackArrowLeavesThePage() {
        // Opens the promo screen directly, with no cart in front of it.
        val intent = PromoActivity.newIntent(RuntimeEnvironment.getApplication(), PromoActivityIntentModel(18, hashMapOf("1804" to 1)))
        val promo = Robolectric.buildActivity(PromoActivity::class.java, intent).also { controllers += it }.setup().get()
        promo.findViewById<View>(R.id.toolbar_arrow_back).performClick()
        // No looper idle follows the click, so the back arrow must finish the activity
        // synchronously for this check to pass.
        assertTrue(promo.isFinishing)
    }
}
