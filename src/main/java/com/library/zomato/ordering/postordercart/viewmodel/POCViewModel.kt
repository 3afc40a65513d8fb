package com.library.zomato.ordering.postordercart.viewmodel

import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.uikit.UiKitTracker
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * The page after an order: tracks its button taps and hands their actions to the page in [actionLD].
 */
class POCViewModel : ViewModel() {

    val actionLD = SingleLiveEvent<ActionItemData?>()

    fun trackButtonClick(buttonData: ButtonData) {
        UiKitTracker.trackEvent(buttonData, "tap")
    }

    /** [source] names where the action came from; the page runs the action the same way for all. */
    fun handleClickAction(action: ActionItemData?, source: String?) {
        action ?: return
        actionLD.value = action
    }
}
