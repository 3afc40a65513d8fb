package com.zomato.gamification.handcricket.room

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.menucart.repo.NetworkResource
import com.library.zomato.ordering.menucart.viewmodels.CallbackDispatcher
import com.library.zomato.ordering.preferences.domain.DispatchingCallback
import com.zomato.gamification.trivia.models.TriviaToolbarData
import com.zomato.lifecycle.Transformations
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The answer to creating or joining a hand cricket room: its MQTT channel and the action to open the room. */
class HCCreateJoinRoomResponse(val mqttData: String?, val pageLoadAction: ActionItemData?)

/**
 * A hand cricket room being created or joined: the room's channel, the action that opens it, or the error.
 */
class HCRoomViewModel : ViewModel() {
    val roomResponseLD = MutableLiveData<NetworkResource<HCCreateJoinRoomResponse>>()
    val mqttDataLD = MutableLiveData<String>()
    val pageLoadActionLD = MutableLiveData<ActionItemData>()
    val errorMessageLD = MutableLiveData<String?>()

    /** Handles each answer; observe it for the room to open. */
    val roomLD: LiveData<Any?> = Transformations.map(roomResponseLD, CallbackDispatcher(this, 20))

    /** The room page's parts, each posted from its answer; the error's text when it fails. */
    val roomPageResponseLD = MutableLiveData<NetworkResource<HCRoomResponse>>()
    val toolbarLiveData = MutableLiveData<TriviaToolbarData>()
    val headerLiveData = MutableLiveData<TextData>()
    val bottomImageLiveData = MutableLiveData<ImageData>()
    val pageLoadActionLiveData = MutableLiveData<ActionItemData>()
    val bgGradientLiveData = MutableLiveData<GradientColorData>()
    val errorMessageLiveData = MutableLiveData<String>()
    val roomPageLD: LiveData<Any?> = Transformations.map(roomPageResponseLD, DispatchingCallback(this, 14))
}
