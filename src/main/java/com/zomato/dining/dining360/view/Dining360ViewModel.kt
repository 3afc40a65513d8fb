package com.zomato.dining.dining360.view

import androidx.lifecycle.ViewModel
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The 360 view's page: the actions its taps raise ([actionLD], with their source).
 */
class Dining360ViewModel : ViewModel() {

    val actionLD = SingleLiveEvent<Pair<ActionItemData, String?>>()

    fun handleDining360ClickActions(action: ActionItemData?, source: String?) {
        actionLD.setValue((action ?: return) to source)
    }
}
