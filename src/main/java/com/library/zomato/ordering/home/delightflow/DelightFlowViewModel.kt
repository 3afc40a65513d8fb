package com.library.zomato.ordering.home.delightflow

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.AtomicLibDataListener

/**
 * The delight flow page's model: the actions tapped on the page go to the page in [actionLD].
 */
class DelightFlowViewModel : ViewModel(), AtomicLibDataListener {

    val actionLD = MutableLiveData<ActionItemData?>()

    override fun onActionItemClick(action: ActionItemData?) {
        action ?: return
        actionLD.value = action
    }
}
