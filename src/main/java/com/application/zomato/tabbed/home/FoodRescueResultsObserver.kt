/*
 * Handles each food-rescue result pushed to the home screen. If the result's id is not yet in the
 * stored identifier list, the id is appended to a JSON array saved in preferences. The centre
 * floating view is then set up when the current pager tab is the home tab, and hidden otherwise.
 * An impression is tracked for image floating views. A result whose id is already stored only
 * triggers floating-view tracking, and null results are ignored.
 */
package com.application.zomato.tabbed.home

import android.view.View
import com.library.zomato.ordering.foodRescue.data.FoodRescueResultsData
import com.library.zomato.ordering.foodRescue.mqtt.FoodRescueHandlerImpl
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ListHelper
import com.zomato.commons.logging.CrashLogger
import com.zomato.ui.atomiclib.data.image.ImageData
import org.json.JSONArray

internal class FoodRescueResultsObserver(
    private val activity: HomeActivity,
) : (FoodRescueResultsData?) -> Unit {

    override fun invoke(data: FoodRescueResultsData?) {
        if (data == null) return
        val identifiers = FoodRescueHandlerImpl.getFoodRescueIdentifiers()
        if (identifiers.contains(data.id).not()) {
            // If there are no tabs or the pager index is out of range, return before recording
            // the id.
            val selectedIndex = activity.viewModel.tabsLiveData.value?.data?.let {
                ListHelper.getOrNull(activity.binding.viewPager.currentItem, it)
            } ?: return
            val identifier = data.id
            // A null id is not written to preferences, but the floating view below is still
            // updated for it.
            identifier?.also {
                // A copy is made so the list returned by the handler is not modified.
                val list = ArrayList(identifiers).apply {
                    add(it)
                }
                // A failure while writing preferences is logged rather than thrown, so the
                // floating view is still updated.
                try {
                    BasePreferencesManager.putString(
                        "food_rescue_identifier", JSONArray().apply {
                            list.forEach {
                                put(it)
                            }
                        }.toString()
                    )
                } catch (e: Throwable) {
                    CrashLogger.logException(e)
                }
            }
            if (activity.isHomeTab(selectedIndex)) {
                activity.setupFloatingView(
                    activity.binding.centreFloatingViewContainer,
                    data.tabFloatingViewData,
                )
            } else activity.binding.centreFloatingViewContainer.visibility = View.GONE

            val tabFloatingViewData = data.tabFloatingViewData
            val handler = activity.foodRescueHandler
            // Only image floating views report an impression, using the animation URL. That URL
            // may be null, and null is passed on as is.
            if (tabFloatingViewData?.floatingViewData is ImageData) {
                val imageData = tabFloatingViewData?.floatingViewData as? ImageData
                handler.viewModel?.trackFoodRescueImpression(imageData?.animationData?.url)
            }

        } else {
            activity.viewModel.trackFloatingView()
        }
    }
}
