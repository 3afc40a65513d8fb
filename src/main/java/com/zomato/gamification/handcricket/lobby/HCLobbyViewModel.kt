package com.zomato.gamification.handcricket.lobby

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.commons.logging.CrashLogger
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The lobby's header: the button at its bottom. */
data class HCLobbyHeaderData(val bottomButton: ButtonData? = null) : Serializable

/** Which lobby page is shown ([pageType]) and the [postBody] its loads send. */
data class HCLobbyInitModel(val pageType: String? = null, var postBody: String? = null) : Serializable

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

    /** The lobby's page type and what a reload sends. */
    var initModel: HCLobbyInitModel? = null

    interface Service {
        @FormUrlEncoded
        @POST("v2/handcricket/lobby")
        fun getLobby(@Field("page_type") pageType: String?, @Field("post_body") postBody: String?): Call<HCLobbyResponse>
    }

    /** Loads the lobby again into [currentResponse]. */
    fun getData() {
        val model = initModel ?: return
        RetrofitHelper.createService(Service::class.java, "gamification").getLobby(model.pageType, model.postBody)
            .enqueue(object : Callback<HCLobbyResponse> {
                override fun onResponse(call: Call<HCLobbyResponse>, response: Response<HCLobbyResponse>) {
                    response.body()?.let { currentResponse.postValue(it) }
                }

                override fun onFailure(call: Call<HCLobbyResponse>, t: Throwable) = CrashLogger.log(t)
            })
    }

    fun handleActionItemData(action: ActionItemData?, source: String?) {
        lastActionSource = source
        pendingAction.value = action
    }
}
