package com.zomato.gamification.handcricket.gameplay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The game screen's game against the server.
 */
class HCGamePlayViewModel(val repo: HCGamePlayRepo) : ViewModel() {

    class Factory(private val gameId: String?) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = HCGamePlayViewModel(HCGamePlayRepo(gameId)) as T
    }

    /** Plays a ball with [runs]; nothing is sent while the last ball's answer is awaited or after the innings. */
    fun playBall(runs: Int): Boolean {
        val state = repo.sourceLiveData.value
        if (repo.loadingLiveData.value == true || state?.isOver == true || runs !in 1..6) return false
        repo.playBall(runs)
        return true
    }
}
