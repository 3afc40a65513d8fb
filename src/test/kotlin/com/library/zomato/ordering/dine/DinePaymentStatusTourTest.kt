/*
 * Hosts dine-in UI pieces inside a plain FragmentActivity and finds views by their exact text. The
 * first test adds the payment status fragment, shows its switch-order tour with a message, taps
 * the tour's "OK" button, and expects both the message and the tooltip controller to be gone. The
 * second test builds a suborder dish view with a button and checks that a tap on it hands the
 * button's ActionItemData to the view's interaction.
 */
package com.library.zomato.ordering.dine

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.dine.commons.snippets.suborderDish.SuborderDishView
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DinePaymentStatusTourTest {

    /**
     * Depth-first search that returns the first TextView whose text equals the string exactly, or
     * null if none does. Buttons are TextViews, so it finds buttons too.
     */
    private fun findText(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { findText(view.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    @Test
    fun theSwitchOrderTourPointsAtTheTitleUntilItsButtonIsTapped() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = DinePaymentStatusFragment()
        // commitNow attaches the fragment and creates its view before the tour is requested.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        fragment.showSwitchOrderTour("Your table has another order")
        // Runs work posted while the tour is shown, so the tooltip is in the view tree before the
        // search.
        ShadowLooper.idleMainLooper()

        val decor = activity.window.decorView
        assertNotNull(findText(decor, "Your table has another order"))
        // The cast throws if the first view reading "OK" is not a Button.
        val ok = findText(decor, "OK") as Button
        ok.performClick()
        ShadowLooper.idleMainLooper()
        assertNull(findText(decor, "Your table has another order"))
        // Dismissing the tour also clears the helper's controller reference.
        assertEquals(null, fragment.tooltipHelper.tooltipController)
    }

    @Test
    fun aSuborderDishsButtonHandsItsActionToTheListener() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val action = ActionItemData("open_dish")
        val heard = mutableListOf<ActionItemData?>()
        val dish = SuborderDishView(activity).apply {
            // Every action the view passes on is recorded, so the assertion below can count the
            // calls.
            interaction = SuborderDishView.Interaction { heard += it }
            setData(SuborderDishView.SuborderDishData(TextData("Dal"), ButtonData(text = "Repeat", clickAction = action)))
        }

        findText(dish, "Repeat")!!.performClick()
        // Exactly one call, carrying the same action that was set on the button.
        assertEquals(listOf(action), heard)
    }
}
