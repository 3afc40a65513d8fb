package com.application.zomato.tabbed.home

import android.view.View
import androidx.lifecycle.Observer
import com.zomato.commons.events.EventWrapper
import com.zomato.commons.events.ZEventListener
import com.zomato.ui.atomiclib.data.StatusBarConfig
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

/**
 * Observer of the home screen's live data and events; [kind] picks what a value does:
 * 0 the status bar, 1 instant cart changes update the aero bar, 2 a bottom sheet, 3 selects a
 * page, 4 reloads the home page, 5 the aero bar's visibility, 6 an order tracking event brings the
 * first tab back, 7 a cart event refreshes the aero bar.
 */
class HomeIndexedObserver(private val activity: HomeActivity, private val kind: Int) : Observer<Any?>, ZEventListener {

    /**
     * Events from the event bus are handled like live data values: the event's data is the value.
     */
    override fun onEventReceived(event: EventWrapper<*>) {
        onChanged(event.data)
    }

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (value as? StatusBarConfig)?.let { activity.applyStatusBarConfig(it, activity) }
            1 -> activity.updateAeroBarState()
            2 -> (value as? GenericBottomSheetData)?.let { activity.showGenericBottomSheet(it) }
            3 -> (value as? Int)?.let { position ->
                val viewPager = activity.binding.viewPager
                val count = viewPager.adapter?.count ?: 0
                if (position in 0 until count) {
                    viewPager.currentItem = position
                    activity.applyTabTheme(position)
                }
            }
            4 -> if (value == true) activity.refreshHomeData()
            5 -> activity.binding.aerobarContainer.visibility = if (value == false) View.GONE else View.VISIBLE
            6 -> activity.binding.viewPager.currentItem = 0
            else -> activity.refreshAeroBar()
        }
    }
}
