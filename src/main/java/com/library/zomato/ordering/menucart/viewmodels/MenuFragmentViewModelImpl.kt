package com.library.zomato.ordering.menucart.viewmodels

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.routers.SwitchTaskRunnable
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * State of the restaurant menu page; the action items that reach it are passed on, one at a time on
 * the main thread, to the page that resolves them.
 */
class MenuFragmentViewModelImpl : ViewModel() {

    private val handler = Handler(Looper.getMainLooper())

    private val actionItemEvent = SingleLiveEvent<ActionItemData>()

    val actionItemLiveData: LiveData<ActionItemData>
        get() = actionItemEvent

    /**
     * Takes [actionItemData] from any thread; it is handled on the main thread.
     */
    fun postActionItemData(actionItemData: ActionItemData) {
        handler.post(SwitchTaskRunnable(29, this, actionItemData))
    }

    fun handleActionItemData(actionItemData: ActionItemData) {
        actionItemEvent.setValue(actionItemData)
    }
}
