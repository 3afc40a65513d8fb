package com.zomato.gamification.handcricket.gameplay

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * A game against the game server: [sourceLiveData] holds the server's latest answer, [liveData] the state
 * on screen, which catches up through [updateGameState] (after a ball's animation) or [refresh].
 */
class HCGamePlayRepo(
    val gameId: String?,
    private val service: Service = RetrofitHelper.createService(Service::class.java, "gamification")
) : HCGameRepo {

    interface Service {
        @GET("v2/handcricket/game")
        fun getGame(@Query("game_id") gameId: String?): Call<HCGamePlayState>

        @POST("v2/handcricket/play")
        fun playBall(@Body body: JsonObject): Call<HCGamePlayState>
    }

    val sourceLiveData = MutableLiveData<HCGamePlayState?>()
    val liveData = MutableLiveData<HCGamePlayState?>()
    val loadingLiveData = MutableLiveData(false)
    val errorLiveData = MutableLiveData<String?>()

    private val handler = Handler(Looper.getMainLooper())

    /** Loads the game as the server has it and shows it once it comes. */
    fun refresh() {
        service.getGame(gameId).enqueue(callback(showOnScreen = true))
    }

    /** Sends the user's [runs] (1 to 6) for the next ball; the answer waits in [sourceLiveData]. */
    fun playBall(runs: Int) {
        loadingLiveData.value = true
        val body = JsonObject().apply {
            addProperty("game_id", gameId)
            addProperty("runs", runs)
        }
        service.playBall(body).enqueue(callback(showOnScreen = false))
    }

    /** Puts the server's latest answer on screen. */
    fun updateGameState(isLoading: Boolean) {
        loadingLiveData.value = isLoading
        liveData.value = sourceLiveData.value
    }

    override fun resume() {
        handler.post(DispatchRunnable(this, 1))
    }

    private fun callback(showOnScreen: Boolean) = object : Callback<HCGamePlayState> {
        override fun onResponse(call: Call<HCGamePlayState>, response: Response<HCGamePlayState>) {
            val state = response.body()
            if (state?.status == "success") {
                sourceLiveData.postValue(state)
                if (showOnScreen) liveData.postValue(state)
            } else {
                onError(state?.message ?: response.message())
            }
        }

        override fun onFailure(call: Call<HCGamePlayState>, t: Throwable) = onError(t.message)
    }

    private fun onError(message: String?) {
        loadingLiveData.postValue(false)
        errorLiveData.postValue(message)
    }
}
