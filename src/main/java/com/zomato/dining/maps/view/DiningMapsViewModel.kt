package com.zomato.dining.maps.view

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.commons.events.EventManager
import com.zomato.commons.events.EventWrapper
import com.zomato.ui.atomiclib.data.action.ActionItemData

class DiningMapsViewModel : ViewModel() {

    /** A load of the map's restaurants asked for by [source] (11: no initial camera, 12: after zooming, 15: back on the map). */
    data class MapDataRequest(val postbackParams: String?, val isLoadMore: Boolean, val isInitialLoad: Boolean, val showLoader: Boolean, val source: Int)

    /** The last load of the map's data asked for; the map's loader answers it. */
    val mapDataRequestLD = MutableLiveData<MapDataRequest>()

    object MapActions {
        @JvmStatic
        fun fetchMapData(viewModel: DiningMapsViewModel, postbackParams: String?, isLoadMore: Boolean, isInitialLoad: Boolean, showLoader: Boolean, source: Int) {
            viewModel.mapDataRequestLD.value = MapDataRequest(postbackParams, isLoadMore, isInitialLoad, showLoader, source)
        }
    }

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
