package com.zomato.gamification.handcricket.gameplay

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.zomato.dining.zomatoPayV3.statusPage.StatusActionRunnable

/**
 * The demo game: plays [steps] one after another, [stepDelayMs] apart, until the last one.
 */
class HCGameDemoRepo(
    private val steps: List<HCGameState>,
    private val stepDelayMs: Long = 1500L,
) : HCGameRepo {

    val gameStateLiveData = MutableLiveData<HCGameState?>()

    private val handler = Handler(Looper.getMainLooper())
    private val nextStep = StatusActionRunnable(this, 2)
    private var index = -1

    /**
     * Shows the next step and schedules the one after it.
     */
    fun proceed() {
        if (index + 1 >= steps.size) return
        index++
        gameStateLiveData.value = steps[index]
        handler.removeCallbacks(nextStep)
        if (index + 1 < steps.size) {
            handler.postDelayed(nextStep, stepDelayMs)
        }
    }

    fun pause() {
        handler.removeCallbacks(nextStep)
    }

    override fun resume() {
        handler.removeCallbacks(nextStep)
        if (index + 1 < steps.size) {
            handler.postDelayed(nextStep, stepDelayMs)
        }
    }
}
