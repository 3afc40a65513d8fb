package com.zomato.gamification.handcricket.lobby

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The lobby's header: the button at its bottom. */
data class HCLobbyHeaderData(val bottomButton: ButtonData? = null) : Serializable

/** The lobby as the game room opened it. */
data class HCLobbyResponse(val headerData: HCLobbyHeaderData? = null) : Serializable

/**
 * The lobby's page and the actions its buttons ask for; [pendingAction] holds an action until the
 * page runs it.
 */
class HCLobbyViewModel : ViewModel() {

    val currentResponse = MutableLiveData<HCLobbyResponse?>()
    val pendingAction = MutableLiveData<ActionItemData?>()
    var lastActionSource: String? = null
        private set

    fun handleActionItemData(action: ActionItemData?, source: String?) {
        lastActionSource = source
        pendingAction.value = action
    }
}
