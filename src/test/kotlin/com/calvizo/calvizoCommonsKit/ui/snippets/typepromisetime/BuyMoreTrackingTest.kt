/*
 * Runs the buy-more bottom sheet's click path and checks that it hands the modify-cart action to
 * the registered handler, sends one analytics event with the added and final quantities, and
 * dismisses the sheet. The cart is seeded with 3 units of the product before the sheet is shown,
 * and a recording tracker and handler collect what the click produces.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeProductBuyMore.CompoundButtonDataTypeProductBuyMore
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.events.core.AnalyticsEvent
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.base.action.blinkitaction.CalvizoModifyCartActionData
import com.daldelia.quickdelivery.cart.CartRepository
import com.daldelia.quickdelivery.ui.screens.productListing.views.ProductBuyMoreBottomSheet
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BuyMoreTrackingTest {

    @Test
    fun buyMoreRunsTheCartActionTracksTheUnitsAddedAndCloses() {
        val events = mutableListOf<AnalyticsEvent>()
        // Records every tracked event so the assertions can read the single one sent.
        AnalyticsManager.registerTracker { events.add(it) }
        val handled = mutableListOf<ActionItemData>()
        // Records modify_cart actions instead of really changing the cart.
        ActionManager.registerHandler("modify_cart") { _, action -> handled.add(action) }
        // Seeds 3 units of product 7, which the added quantity is measured against.
        QuickDeliveryLib.getCartRepository().updateItem(CartRepository.CartItem(7, 3))
        val product = CalvizoModifyCartActionData.Product(7, "Pen", 10.0, 5)
        val action = ActionItemData("modify_cart", CalvizoModifyCartActionData(CalvizoModifyCartActionData.Payload(product)))
        val sheet = ProductBuyMoreBottomSheet().apply {
            arguments = Bundle().apply {
                // The button's "5" is the final quantity the sheet reports.
                putSerializable(ProductBuyMoreBottomSheet.ARG_BUTTON, CompoundButtonDataTypeProductBuyMore(TextData("5"), action))
            }
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        sheet.show(activity.supportFragmentManager, "buy_more")
        ShadowLooper.idleMainLooper()

        // The click is fired directly with no view.
        MultiActionClickListener(sheet, 12).onClick(null)
        ShadowLooper.idleMainLooper()

        assertEquals(listOf(action), handled)
        assertEquals("Buy More Product Added", events.single().eventName)
        // 2 is the final 5 minus the 3 already in the cart.
        assertEquals(2, events.single().properties!!["quantity"])
        assertEquals("5", events.single().properties!!["final_quantity"])
        // After the action the sheet has dismissed itself.
        assertFalse(sheet.isAdded)
    }
}
