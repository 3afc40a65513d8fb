/*
 * Exercises the bill list in the cart's bottom view for restaurant 18 against the stub server. It
 * covers promo codes entered through the input dialog, the error row a refused or too-small code
 * produces, and the taxes popup. billRow waits until a row matching a predicate exists and returns
 * its laid-out view, so tests find rows by data type or title instead of by fixed position.
 * enterPromoCode fills in the latest dialog and presses its positive button.
 */
package com.library.zomato.ordering.menucart

import android.content.DialogInterface
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartLineData
import com.library.zomato.ordering.menucart.rv.data.cart.CartPromoErrorData
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import server.StubServer
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CartRowsTest {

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

    /**
     * bill() is read again on every poll. The cast throws if the bottom view's adapter is not a
     * UniversalAdapter.
     */
    private fun MenuCartActivity.bill() = cartFragment!!.getCartBottomView().adapter as UniversalAdapter

    /** The bill row at the first position whose data matches [predicate], once it is laid out. */
    private fun MenuCartActivity.billRow(predicate: (Any) -> Boolean): android.view.View {
        // If no row ever matches, idleUntil still returns, and the view holder lookup below then
        // fails on the non-null assertion.
        idleUntil { bill().items.any(predicate) }
        // One more frame so the matched row is laid out. findViewHolderForAdapterPosition returns
        // null for a position that has no view yet.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        val position = bill().items.indexOfFirst(predicate)
        return cartFragment!!.getCartBottomView().findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun open(items: Map<String, Int>): MenuCartActivity {
        val intent = MenuCartActivity.newIntent(RuntimeEnvironment.getApplication(), 18, items)
        // Unlike the other cart tests, this open does not wait for data. The first billRow call in
        // each test does the waiting.
        return Robolectric.buildActivity(MenuCartActivity::class.java, intent).also { controller = it }.setup().get()
    }

    private fun enterPromoCode(code: String) {
        // Uses the most recently shown dialog. It must therefore be called after the click that
        // opens the promo dialog and after the looper has been idled.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.cart_input)!!.setText(code)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun aRefusedPromoCodeShowsItsErrorOnThePromoRowAndATapOnItAsksForTheCodeAgain() {
        val activity = open(mapOf("1801" to 1))
        // The looper is idled after the click so the promo dialog is showing before enterPromoCode
        // reads it.
        activity.billRow { (it as? CartLineData)?.title == "Apply a promo code" }.performClick()
        ShadowLooper.idleMainLooper()
        enterPromoCode("BADCODE")

        val row = activity.billRow { it is CartPromoErrorData }
        assertEquals("BADCODE is not a valid promo code", row.findViewById<TextView>(R.id.cart_line_subtitle).text.toString())
        // Tapping the error row should reopen the input dialog with the refused code already
        // filled in.
        row.performClick()
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("BADCODE", dialog.findViewById<EditText>(R.id.cart_input)!!.text.toString())
    }

    @Test
    fun aPromoNeedsItsMinimumItemTotalAndItsDiscountIsCapped() {
        // Item 1805 alone is ₹129 short of WELCOME50's minimum item total. The code is typed in
        // lower case, but the message shows it in upper case.
        val activity = open(mapOf("1805" to 1))
        activity.billRow { (it as? CartLineData)?.title == "Apply a promo code" }.performClick()
        ShadowLooper.idleMainLooper()
        enterPromoCode("welcome50")
        val error = activity.billRow { it is CartPromoErrorData }
        assertEquals("Add items worth ₹129 more to use WELCOME50", error.findViewById<TextView>(R.id.cart_line_subtitle).text.toString())

        // Adding item 1804 and recalculating brings the total over the minimum. The wait then
        // looks for the applied row, whose value of −₹100 is the capped discount the test name
        // refers to.
        activity.cartFragment!!.getCartViewModel()!!.cartRepo.addItem("1804", 1)
        activity.cartFragment!!.getCartViewModel()!!.refreshCart()
        val applied = activity.billRow { (it as? CartLineData)?.title == "Promo WELCOME50 applied" }
        assertEquals("−₹100", applied.findViewById<TextView>(R.id.cart_line_value).text.toString())
    }

    @Test
    fun theTaxesLineExplainsItselfInAPopup() {
        val activity = open(mapOf("1801" to 2))
        // The taxes row is matched by billItemType, not by its title. With 2 × item 1801 the item
        // total is ₹520, and the ₹26 of taxes is 5% of it.
        activity.billRow { (it as? com.library.zomato.ordering.menucart.rv.data.cart.CartRemovableBillItemWithPopupData)?.billItemType == "taxes" }.performClick()
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("₹26 of taxes on an item total of ₹520", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }
}
