package com.zomato.dining.maps.view

import android.app.Activity
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.commons.events.EventManager
import com.zomato.commons.events.EventWrapper
import com.zomato.ui.atomiclib.data.action.ActionItemData

class DiningMapsViewModel : ViewModel() {

    /**
     * Runs an action of the map (its icons and markers) from [activity].
     */
    fun handleMapClickActions(action: ActionItemData?, activity: Activity?) = ActionItemResolver.resolve(action, activity)

    /**
     * A "refresh_pages" action: when [notifyPages], the app's pages that listen under "refresh_pages" hear its data.
     */
    fun handleRefreshPages(action: ActionItemData, notifyPages: Boolean) {
        if (notifyPages) EventManager.post(EventWrapper(action.actionType ?: return, action.actionData))
    }
}
