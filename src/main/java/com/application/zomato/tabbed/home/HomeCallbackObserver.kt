package com.application.zomato.tabbed.home

import android.content.Intent
import androidx.lifecycle.Observer
import com.zomato.commons.events.EventWrapper
import com.zomato.commons.events.ZEventListener
import com.application.zomato.routers.DeepLinkRouter
import com.zomato.android.zcommons.tabbed.data.TabFloatingViewData

/**
 * Observer of the home screen's live data and events; [kind] picks what a value does:
 * 0 opens or closes the side menu, 1 opens a deeplink, 2 a reselected tab scrolls to the top,
 * 3 the floating view, 4 the bottom bar's visibility, 5 opens a tab by id, 6 an app event reloads
 * the home page.
 */
class HomeCallbackObserver(private val activity: HomeActivity, private val kind: Int) : Observer<Any?>, ZEventListener {

    /**
     * Events from the event bus are handled like live data values: the event's data is the value.
     */
    override fun onEventReceived(event: EventWrapper<*>) {
        onChanged(event.data)
    }

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> if (value == true) activity.showDrawer() else activity.setDrawerFragmentVisible(false)
            1 -> (value as? String)?.takeIf { it.isNotEmpty() }?.let { deeplink ->
                activity.startActivity(
                    Intent(activity, DeepLinkRouter::class.java).apply {
                        putExtra("isSourceInApp", true)
                        putExtra("uri", deeplink)
                    },
                )
            }
            2 -> HomeRunnableObserver.scrollCurrentPageToTop(activity)
            3 -> activity.setupFloatingView(activity.binding.floatingViewContainer, value as? TabFloatingViewData)
            4 -> activity.showBottomNavigationBar(value != false)
            5 -> (value as? String)?.let { tabId ->
                val tabs = activity.viewModel.tabsLiveData.value?.data ?: return
                val index = tabs.indexOfFirst { it.id.id == tabId }
                if (index >= 0) activity.viewModel.selectTab(index, tabId)
            }
            else -> activity.refreshHomeData()
        }
    }
}
