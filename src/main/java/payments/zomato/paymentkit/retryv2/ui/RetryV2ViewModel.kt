package payments.zomato.paymentkit.retryv2.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The payment retry sheet: the action of the button tapped, for the sheet to run.
 */
class RetryV2ViewModel : ViewModel() {

    private val _clickAction = MutableLiveData<ActionItemData?>()
    val clickAction: LiveData<ActionItemData?> = _clickAction

    fun handleClickAction(action: ActionItemData?) {
        _clickAction.value = action
    }
}
