package com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel

import androidx.lifecycle.ViewModel
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The order tracking page's state: the actions its snippets ask the page to run. */
class CrystalViewModel : ViewModel() {

    val actionLD = SingleLiveEvent<ActionItemData?>()

    /** Hands a snippet's tapped action to the page, which runs it. */
    fun handleClickActionUsingInteractionHandler(actionItemData: ActionItemData?) {
        actionLD.value = actionItemData
    }
}
