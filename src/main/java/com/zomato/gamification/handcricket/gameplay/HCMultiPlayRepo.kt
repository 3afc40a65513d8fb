package com.zomato.gamification.handcricket.gameplay

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.zomato.chatsdk.activities.fragments.DeferredRunnable
import com.zomato.dining.zomatoPayV3.statusPage.StatusActionRunnable

/**
 * A game against another player. [gameStateLiveData] holds the latest state from the game
 * server, [renderStateLiveData] the state on screen.
 */
class HCMultiPlayRepo : HCGameRepo {

    val gameStateLiveData = MutableLiveData<HCGameState?>()
    val renderStateLiveData = MutableLiveData<HCGameState?>()

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Sets the user's score, or the opponent's when [isOpponent].
     */
    fun updateScore(score: String, isOpponent: Boolean) {
        val state = gameStateLiveData.value ?: HCGameState()
        gameStateLiveData.value = if (isOpponent) state.copy(opponentScore = score) else state.copy(userScore = score)
    }

    /**
     * After the innings break the screen shows the latest state and the user's score starts
     * from 0.
     */
    fun onInningsOver(breakMs: Long) {
        handler.postDelayed(StatusActionRunnable(this, 4), breakMs)
    }

    /** False from a resume until the screen has been given the latest state. */
    var isRendered = true
        private set

    /** The latest state goes to the screen once it is back, from the main thread's next pass. */
    override fun resume() {
        isRendered = false
        handler.post(DeferredRunnable(this, 6))
    }

    fun onStatePosted() {
        isRendered = true
    }
}
