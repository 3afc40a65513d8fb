/*
 * Opens the cart for restaurant 18 with one of item "1801" and walks through adding a cooking
 * instruction. The test waits for cart lines, taps the first dish row to open the instructions
 * dialog fragment, and taps two preset choices. It checks that the dialog's input joins them in
 * tap order, confirms with the positive button, and expects the fragment to be gone and the cart
 * line's subtitle to carry the same text. The second test checks that a tap on
 * ShowMoreViewHolder's row calls its callback once.
 */
package com.library.zomato.ordering.instructions

import android.content.DialogInterface
import android.widget.CheckedTextView
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.viewholders.ShowMoreViewHolder
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
class InstructionsTest {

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
            // Unlike a plain idle, this also moves the main looper clock 50 ms forward, so work
            // posted with a delay in that window runs too.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            if (condition()) return
            Thread.sleep(50)
        }
    }

    /**
     * Only the dish lines of the cart adapter are returned; other rows are filtered out.
     */
    private fun MenuCartActivity.lines() = cartFragment!!.getCartAdapter().items.filterIsInstance<CartOrderItemData>()

    @Test
    fun aChosenInstructionIsSavedAndShowsOnTheCart() {
        // Restaurant 18, with item "1801" at quantity 1.
        val intent = MenuCartActivity.newIntent(RuntimeEnvironment.getApplication(), 18, mapOf("1801" to 1))
        val activity = Robolectric.buildActivity(MenuCartActivity::class.java, intent).also { controller = it }.setup().get()
        idleUntil { activity.lines().isNotEmpty() }
        // One more 50 ms step after the lines appear, so that the row is laid out when its view
        // holder is looked up.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)

        // The position of the first dish row, whatever rows come before it in the adapter.
        val dish = activity.cartFragment!!.getCartAdapter().items.indexOfFirst { it is CartOrderItemData }
        activity.findViewById<RecyclerView>(R.id.cart_recycler_view).findViewHolderForAdapterPosition(dish)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        val screen = activity.cartFragment!!.childFragmentManager.findFragmentByTag(InstructionsFragment.TAG) as InstructionsFragment
        // The cast throws if the fragment's dialog is not an AlertDialog.
        val dialog = screen.dialog as AlertDialog

        // Searches from the root view of the dialog's input field, so it covers the dialog's own
        // window. single() fails if no CheckedTextView or more than one carries the text.
        fun choice(text: String) = screen.input!!.rootView.let { root ->
            val found = ArrayList<android.view.View>()
            root.findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT)
            found.filterIsInstance<CheckedTextView>().single()
        }
        choice("Extra spicy").performClick()
        choice("No onion or garlic").performClick()
        ShadowLooper.idleMainLooper()
        // The choices appear in tap order, separated by ", ".
        assertEquals("Extra spicy, No onion or garlic", dialog.findViewById<EditText>(R.id.cart_input)!!.text.toString())

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertNull(activity.cartFragment!!.childFragmentManager.findFragmentByTag(InstructionsFragment.TAG))
        // Polls because the subtitle is filled in after the dialog closes.
        idleUntil { activity.lines().firstOrNull()?.subtitle != null }
        assertEquals("Extra spicy, No onion or garlic", activity.lines()[0].subtitle)
    }

    @Test
    fun aShowMoreRowsTapReachesItsListener() {
        var shown = 0
        // The row is built with a bare View and a callback that counts taps.
        val row = ShowMoreViewHolder(android.view.View(RuntimeEnvironment.getApplication())) { shown++ }
        row.itemView.performClick()
        assertEquals(1, shown)
    }
}
