package com.zomato.dining.maps.view

import android.app.Activity
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData

class DiningMapsViewModel : ViewModel() {

    /**
     * Runs an action of the map (its icons and markers) from [activity].
     */
    fun handleMapClickActions(action: ActionItemData?, activity: Activity?) = ActionItemResolver.resolve(action, activity)
}
