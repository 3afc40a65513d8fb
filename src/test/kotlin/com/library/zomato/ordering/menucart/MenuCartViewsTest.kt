/*
 * Drives the full cart activity for restaurant 18 against the stub server. Each test checks both
 * what the screen shows and what the server received. open waits for dish rows, or for nothing
 * when the map is empty, and then one more frame. lines() keeps only the dish rows from the cart
 * adapter. The server's request log holds "METHOD path" strings, and counting them shows how many
 * cart calculations were made: none for an empty cart, and one more for each saved instruction.
 */
package com.library.zomato.ordering.menucart

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import server.StubServer
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MenuCartViewsTest {

    private lateinit var server: StubServer
    private var controller: ActivityController<MenuCartActivity>? = null

    @Before
    fun startServer() {
        server = StubServer.start(0, File("stubs/server/data"))
        System.setProperty("app.api.base_url", server.baseUrl())
    }

    @After
    fun stop() {
        controller?.pause()?.stop()?.destroy()
        server.stop()
    }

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
        // An empty item map ends the wait at once, instead of polling for about ten seconds for
        // rows that never come.
        idleUntil { items.isEmpty() || activity.lines().isNotEmpty() }
        // One more frame, so the rows are laid out.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        return activity
    }

    private fun MenuCartActivity.lines() = cartFragment!!.getCartAdapter().items.filterIsInstance<CartOrderItemData>()

    private fun MenuCartActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Counts only exact matches in the stub server's request log, so opening a non-empty cart once
     * counts 1.
     */
    private fun calculations() = server.requests.count { it == "POST v2/cart/calculate" }

    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun cookingInstructionsAreSavedAndSentWithTheNextCalculation() {
        val activity = open(mapOf("1801" to 2, "1805" to 1))
        assertEquals(listOf("2 × Paneer Tikka", "1 × Garlic Naan"), activity.lines().map { it.title })

        // The adapter also holds non-dish rows such as the header, so indices into lines() are not
        // adapter positions.
        val firstDish = activity.cartFragment!!.getCartAdapter().items.indexOfFirst { it is CartOrderItemData }
        activity.findViewById<RecyclerView>(R.id.cart_recycler_view).findViewHolderForAdapterPosition(firstDish)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        val dialog = latestDialog()
        dialog.findViewById<EditText>(R.id.cart_input)!!.setText("Less spicy")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()

        val repo = activity.cartFragment!!.getCartViewModel()!!.cartRepo
        // selectedItems maps an item id to a list of entries. single() fails unless item 1801 has
        // exactly one entry, even though its quantity is 2.
        assertEquals("Less spicy", repo.cartData.selectedItems["1801"]!!.single().instruction)
        // The subtitle appears only after the recalculation that carries the instruction comes
        // back.
        idleUntil { activity.lines().firstOrNull()?.subtitle != null }
        assertEquals("Less spicy", activity.lines()[0].subtitle)
        // One calculation on opening plus one sent with the instruction.
        assertEquals(2, calculations())
    }

    @Test
    fun confirmingTheClearCartDialogEmptiesTheCart() {
        val activity = open(mapOf("1803" to 1))
        activity.findViewById<View>(R.id.cart_clear).performClick()
        ShadowLooper.idleMainLooper()
        val dialog = latestDialog()
        assertEquals("Clear the cart?", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.cart_empty_state).visibility)
        assertTrue(activity.cartFragment!!.getCartViewModel()!!.cartRepo.cartData.isCartEmpty)
        // Clearing also sets EXTRA_CART_CLEARED to true on the activity's result intent.
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra(MenuCartActivity.EXTRA_CART_CLEARED, false))
    }

    @Test
    fun checkoutReachesThePaymentStepAndShowsItsUnpaidAnswer() {
        val activity = open(mapOf("1804" to 1, "1805" to 2))
        // One of item 1804 and two of item 1805 make the three items in the subtitle.
        assertEquals("₹576 · 3 items", activity.text(R.id.cart_button_subtitle))
        activity.findViewById<View>(R.id.cart_button).performClick()
        // The failure view is looked up before it shows. The payment answer arrives
        // asynchronously, so its visibility is polled.
        val failure = activity.findViewById<View>(R.id.cart_payment_failure)
        idleUntil { failure.visibility == View.VISIBLE }

        assertEquals("Payment was not completed", activity.text(R.id.cart_payment_failure_message))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.cart_payment_retry).visibility)
        assertTrue(activity.cartFragment!!.getCartViewModel()!!.cartRepo.shouldExitCart())
    }

    @Test
    fun aCartBelowTheMinimumOrderSaysWhatIsMissingInsteadOfPaying() {
        val activity = open(mapOf("1805" to 1))
        activity.findViewById<View>(R.id.cart_button).performClick()
        ShadowLooper.idleMainLooper()

        // Item 1805 alone is ₹80 below the minimum order. The payment failure view stays GONE.
        assertEquals("Add items worth ₹80 more to place this order", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.cart_payment_failure).visibility)
    }

    @Test
    fun anEmptyCartShowsItsEmptyStateWithoutAskingTheServer() {
        val activity = open(emptyMap())
        ShadowLooper.idleMainLooper()

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.cart_empty_state).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.cart_button).visibility)
        assertEquals(0, calculations())
    }

    @Test
    fun checkoutTappedWhileTheCartIsRecalculatedGoesOnOnceItArrives() {
        val activity = open(mapOf("1804" to 1, "1805" to 2))
        // The checkout tap comes right after refreshCart, before the looper runs, so it lands
        // while the calculation is still pending. The test passes only if checkout goes on once
        // the answer arrives.
        activity.cartFragment!!.getCartViewModel()!!.refreshCart()
        activity.findViewById<View>(R.id.cart_button).performClick()
        val failure = activity.findViewById<View>(R.id.cart_payment_failure)
        idleUntil { failure.visibility == View.VISIBLE }
        assertEquals("Payment was not completed", activity.text(R.id.cart_payment_failure_message))
    }
}
