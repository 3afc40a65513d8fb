/*
 * Leads the cart to other pages over its fragment: a text dialog whose entry becomes the display
 * title of a new location for the cart's view model, and the Gold plan sheet as a child of the
 * fragment.
 */
package com.library.zomato.ordering.menucart.views

import com.application.zomato.R
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig

/**
 * Opens the pages the cart leads to, over [fragment].
 */
class CartNavigationHandler(private val fragment: BaseCartFragment) {

    /**
     * Asks for the delivery location, starting from the config's current one.
     */
    fun openLocationSearch(config: LocationSearchActivityStarterConfig) {
        // The dialog starts from the current display title, else the entity name, else null.
        val current = config.currentLocation?.let { it.displayTitle ?: it.entityName }
        fragment.showInputDialog(fragment.getString(R.string.cart_location_search_title), current) { text ->
            fragment.getCartViewModel()?.onLocationSelected(ZomatoLocation().apply { displayTitle = text })
        }
    }

    fun openGoldPlanPage(initModel: GoldPlanBottomSheetFragment.InitModel) {
        // childFragmentManager throws once the fragment has no host, so a detached fragment shows
        // nothing.
        if (!fragment.isAdded) return
        GoldPlanBottomSheetFragment.newInstance(initModel).show(fragment.childFragmentManager, GoldPlanBottomSheetFragment.TAG)
    }
}
