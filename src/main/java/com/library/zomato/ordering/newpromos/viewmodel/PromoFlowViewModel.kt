package com.library.zomato.ordering.newpromos.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The offers pages' state: the actions their taps ask the page to run.
 */
class PromoFlowViewModel : ViewModel() {

    val actionLD: MutableLiveData<ActionItemData> = SingleLiveEvent()

    /** [promoCode] is the code the action is for, if any. */
    fun resolveAction(source: String?, action: ActionItemData?, promoCode: String?) {
        action?.let { actionLD.value = it }
    }
}
