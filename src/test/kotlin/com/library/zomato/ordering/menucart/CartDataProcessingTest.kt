/*
 * Opens the cart activity for restaurant 18 against a stub server that serves files from
 * stubs/server/data. Each test waits until the cart adapter has rows, then checks both the row
 * data and the views bound to it. Every test starts a new server and points the app at it through
 * a system property. Teardown stops the activity controller first and then the server. The second
 * test seeds a snippet choice, recalculates the cart and waits for that choice to be dropped.
 */
package com.library.zomato.ordering.menucart

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import server.StubServer
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CartDataProcessingTest {

    private lateinit var server: StubServer
    private var controller: ActivityController<MenuCartActivity>? = null

    @Before
    fun startServer() {
        // Port 0 lets the system choose a free port. The base URL is read back from the server and
        // set before any test builds the activity.
        server = StubServer.start(0, File("stubs/server/data"))
        System.setProperty("app.api.base_url", server.baseUrl())
    }

    @After
    fun stop() {
        // The controller stays null if a test never opened the activity, and the safe calls then
        // skip teardown.
        controller?.pause()?.stop()?.destroy()
        server.stop()
    }

    /**
     * Polls at most 100 times. Each round advances the main looper by 50 ms, then sleeps 50 ms of
     * real time so the network work can finish. On timeout it returns without failing, so the next
     * assertion is what reports the problem.
     */
    private fun idleUntil(condition: () -> Boolean) {
        repeat(100) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            if (condition()) return
            Thread.sleep(50)
        }
    }

    private fun open(items: Map<String, Int>): MenuCartActivity {
        val intent = MenuCartActivity.newIntent(RuntimeEnvironment.getApplication(), 18, items)
        val activity = Robolectric.buildActivity(MenuCartActivity::class.java, intent).also { controller = it }.setup().get()
        idleUntil { activity.rows().isNotEmpty() }
        // One more frame after the rows arrive, so the RecyclerView lays them out before any view
        // holders are looked up.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        return activity
    }

    private fun MenuCartActivity.rows() = cartFragment!!.getCartAdapter().items

    @Test
    fun theCartListIsTheServersHeaderThenItsDishesInOrder() {
        // linkedMapOf keeps insertion order, so the items iterate as 1801 and then 1805, matching
        // the dish order the test expects.
        val activity = open(linkedMapOf("1801" to 2, "1805" to 1))

        val rows = activity.rows()
        val header = rows.first() as CartHeaderData
        assertEquals("Punjab Grill House", header.title)
        assertEquals("Connaught Place · North Indian", header.subtitle)
        assertEquals(listOf("2 × Paneer Tikka", "1 × Garlic Naan"), rows.drop(1).map { (it as CartOrderItemData).title })
        val list = activity.findViewById<RecyclerView>(R.id.cart_recycler_view)
        // Checks that the header data reached the view bound at position 0, not only the adapter's
        // item list.
        val shown = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.cart_line_title)
        assertEquals("Punjab Grill House", shown.text.toString())
    }

    @Test
    fun choicesOfSnippetsThatTheNewCartNoLongerHasAreDropped() {
        val activity = open(linkedMapOf("1801" to 1))
        val viewModel = activity.cartFragment!!.getCartViewModel()!!
        // Seeds a choice under the key "tip", which the refreshed cart is expected not to contain.
        // refreshCart starts a new calculation.
        viewModel.cartRepo.snippetSelectionMap["tip"] = "tip_20"

        viewModel.refreshCart()
        idleUntil { viewModel.cartRepo.snippetSelectionMap.isEmpty() }

        // Asserted again because idleUntil does not fail when it runs out of rounds.
        assertTrue(viewModel.cartRepo.snippetSelectionMap.isEmpty())
    }
}
