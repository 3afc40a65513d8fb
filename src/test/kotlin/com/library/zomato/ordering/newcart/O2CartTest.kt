/*
 * Opens the O2 cart activity for restaurant 18 against the stub server and reads the screen as the
 * list of visible, non-empty TextView texts in the view tree. openCart starts the activity from a
 * class-name intent that must resolve through the package manager. It then waits for "To pay
 * ₹450", so every test begins from the saved cart fully loaded. The tests cover the item rows and
 * totals, a quantity change sent to the server, the sticky footer's checkbox, an unpaid checkout
 * that keeps the cart, the bottom-sheet height and the header button's menu link. The server's
 * request log counts the cart requests.
 */
package com.library.zomato.ordering.newcart

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.allViews
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.newRestaurant.view.O2CartActivity
import com.library.zomato.ordering.newcart.view.O2CartFragment
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.lib.snippets.GenericCartButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.StubServer
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class O2CartTest {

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
            // Each of at most 100 rounds advances the looper clock by 20 ms, then sleeps 50 ms of
            // real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(50)
        }
    }

    /**
     * Walks the tree depth first. isShown is false if the view or any ancestor is not visible, so
     * texts in hidden parts of the screen are left out.
     */
    private fun View.shownTexts(): List<String> = when {
        this is TextView -> listOfNotNull(text?.toString()?.takeIf { isShown && it.isNotEmpty() })
        this is ViewGroup -> children.flatMap { it.shownTexts() }.toList()
        else -> emptyList()
    }

    private fun O2CartActivity.texts() = window.decorView.shownTexts()

    /**
     * Searches only the RecyclerView's attached children. A row that is not laid out is not found,
     * and first throws NoSuchElementException.
     */
    private fun O2CartActivity.row(title: String): View = findViewById<RecyclerView>(R.id.recyclerView).children
        .first { it.findViewById<TextView>(R.id.o2_item_title)?.text?.toString() == title }

    /** The cart of restaurant 18, started as the manifest declares it, with a plain res_id extra. */
    private fun openCart(): O2CartActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent().setClassName(app, O2CartActivity::class.java.name).putExtra("res_id", "18")
        // Fails unless the manifest declares an activity that this intent resolves to.
        assertNotNull(app.packageManager.resolveActivity(intent, 0))
        val activity = Robolectric.buildActivity(O2CartActivity::class.java, intent).setup().get()
        idleUntil { "To pay ₹450" in activity.texts() }
        return activity
    }

    @Test
    fun cartOpensFromTheManifestWithTheServersItemsAndTotal() {
        val texts = openCart().texts()
        // The saved cart: 1 × Paneer Tikka (₹260) and 2 × Garlic Naan (₹70), 5% taxes and ₹30 delivery.
        listOf("Punjab Grill House", "Paneer Tikka", "₹260", "Garlic Naan", "₹140", "To pay ₹450", "Place order · ₹450")
            .forEach { assertTrue("$it in $texts", it in texts) }
        // Opening the cart makes exactly one o2cart request.
        assertEquals(listOf("POST v2/o2cart/cart"), server.requests.filter { it.contains("o2cart") })
    }

    @Test
    fun quantityChangeIsSentAndTheNewTotalShows() {
        val activity = openCart()
        // Raises Paneer Tikka to 2, so its row becomes 2 × ₹260 = ₹520. The item total is then
        // ₹660, taxes are 5% = ₹33, and with ₹30 delivery the total to pay is ₹723.
        activity.row("Paneer Tikka").findViewById<View>(R.id.o2_item_add).performClick()
        idleUntil { "To pay ₹723" in activity.texts() }

        assertTrue(activity.texts().toString(), "Place order · ₹723" in activity.texts())
        val row = activity.row("Paneer Tikka")
        assertEquals("2", row.findViewById<TextView>(R.id.o2_item_quantity).text.toString())
        assertEquals("₹520", row.findViewById<TextView>(R.id.o2_item_amount).text.toString())
        // The initial load plus one request for the quantity change.
        assertEquals(2, server.requests.count { it == "POST v2/o2cart/cart" })
    }

    @Test
    fun theStickyFootersCheckboxTogglesOnATap() {
        val footer = openCart().findViewById<GenericCartButton>(R.id.genericCartButton).stickyFooter
        assertEquals(listOf("Don't send cutlery"), footer.shownTexts())
        val box = footer.allViews.filterIsInstance<ZCheckBox>().single()
        assertFalse(box.isChecked)
        (box.parent as View).performClick()
        assertTrue(box.isChecked)
    }

    @Test
    fun placingTheOrderReachesThePaymentWhichAnswersUnpaid() {
        val activity = openCart()
        activity.findViewById<GenericCartButton>(R.id.genericCartButton).checkoutButton.performClick()
        // ShadowToast returns null until a toast has been shown.
        idleUntil { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("Payment was not completed", ShadowToast.getTextOfLatestToast())
        // Not paid: the cart stays, fetched again, and can be paid again.
        assertFalse(activity.isFinishing)
        assertTrue("To pay ₹450" in activity.texts())
        // The initial load plus the fetch after the unpaid answer.
        assertEquals(2, server.requests.count { it == "POST v2/o2cart/cart" })
    }

    @Test
    fun asABottomSheetTheCartOpensAtItsContentsHeight() {
        val intent = Intent(RuntimeEnvironment.getApplication(), O2CartActivity::class.java)
            .putExtra("res_id", "18").putExtra("cart_config_mode", "bottom_sheet")
        val activity = Robolectric.buildActivity(O2CartActivity::class.java, intent).setup().get()
        val sheet = activity.supportFragmentManager.findFragmentByTag("O2CartFragment") as O2CartFragment
        // The sheet's view is missing, or has no positive height, until its contents are measured.
        // The ?: 0 keeps the wait going until then.
        idleUntil { (sheet.view?.layoutParams?.height ?: 0) > 0 }

        // The fragment's view must be the root of its binding.
        assertSame(sheet.binding?.root, sheet.view)
        assertTrue(sheet.view!!.layoutParams.height > 0)
        assertTrue("Place order · ₹450" in sheet.view!!.shownTexts())
    }

    @Test
    fun theHeadersButtonOpensTheRestaurantsMenu() {
        val activity = openCart()
        val button = (activity.supportFragmentManager.findFragmentByTag("O2CartFragment") as O2CartFragment).toolbarButton!!
        assertEquals("Add more items", button.text.toString())
        button.performClick()
        // peekNextStartedActivity does not consume the recorded intent, so nextStartedActivity
        // below still returns it.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("zomato://menu?res_id=18", shadowOf(activity).nextStartedActivity.getStringExtra(DeepLinkRouter.EXTRA_URI))
    }
}
