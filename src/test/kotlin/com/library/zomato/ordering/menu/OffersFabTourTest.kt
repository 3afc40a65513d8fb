/*
 * Checks whether the menu view model offers the fab tour. The helper can store a last-shown time
 * in preferences and attach a menu, then posts fab data with a seven-day tooltip TTL. It drains
 * the main looper before reading offerFabVisibility. A result of true means the tour is offered,
 * and null means nothing was posted.
 */
package com.library.zomato.ordering.menu

import android.os.Looper
import com.library.zomato.ordering.data.ZMenu
import com.library.zomato.ordering.fab.MenuFabButtonData
import com.library.zomato.ordering.fab.ToolTipConfigData
import com.library.zomato.ordering.menucart.viewmodels.MenuCartViewModelImpl
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.atomiclib.data.action.ActionItemData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The menu's offers fab is offered once per tooltip TTL, and never over a menu that blocks ordering. */
@RunWith(RobolectricTestRunner::class)
class OffersFabTourTest {

    private val weekTtl = MenuFabButtonData(tooltipConfig = ToolTipConfigData(tooltipTtlInDays = 7))

    /**
     * The time is written before the view model is built, so the stored value is already in place
     * when the fab data arrives. A null lastShown writes nothing.
     */
    private fun offerAfterFab(lastShown: Long?, menu: ZMenu? = null): Boolean? {
        lastShown?.let { BasePreferencesManager.putLong("last_fab_tour_shown_time_in_mill_sec", it) }
        val viewModel = MenuCartViewModelImpl(301)
        viewModel.menuRepository.menuInfo = menu
        viewModel.fabButtonLiveData.value = weekTtl
        // Runs the work that the fab LiveData update queued on the main thread, so the visibility
        // is read only after that work has finished.
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.offerFabVisibility.value
    }

    @Test
    fun theOffersFabShowsOncePerTtl() {
        assertEquals(true, offerAfterFab(lastShown = null))
        // A day is 86,400,000 ms, kept as Long arithmetic. Six days ago is inside the seven-day
        // TTL, so nothing is offered. Eight days ago is past it, so the tour is offered again.
        val day = 24 * 60 * 60 * 1000L
        assertNull(offerAfterFab(lastShown = System.currentTimeMillis() - 6 * day))
        assertEquals(true, offerAfterFab(lastShown = System.currentTimeMillis() - 8 * day))
    }

    @Test
    fun aMenuThatBlocksOrderingGetsNoOffersFab() {
        // No stored time would normally give true, as the first test shows. So a single blocker
        // item is enough to leave the visibility unset.
        assertNull(offerAfterFab(lastShown = null, menu = ZMenu(blockerItems = listOf(ActionItemData("restaurant_closed")))))
    }
}
