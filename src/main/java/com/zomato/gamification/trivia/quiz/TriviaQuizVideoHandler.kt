package com.zomato.gamification.trivia.quiz

import android.view.View
import android.widget.TextView
import com.zomato.dining.zomatoPayV3.statusPage.StatusActionRunnable
import com.zomato.gamification.trivia.data.TriviaVideoProgressData

/**
 * Follows the quiz video. When it buffers for longer than [BUFFERING_THRESHOLD_MS] the
 * low-internet message of its config is shown in [lowInternetView].
 */
class TriviaQuizVideoHandler(private val lowInternetView: TextView) {

    companion object {
        const val BUFFERING_THRESHOLD_MS = 3000L
    }

    var progressData: TriviaVideoProgressData? = null
        private set

    private val lowInternetAction = StatusActionRunnable(this, 6)

    fun setData(data: TriviaVideoProgressData?) {
        progressData = data
        val config = data?.videoConfig?.lowInternetConfig
        if (data?.shouldShowLowInternetConfig == true && config != null) {
            lowInternetView.text = listOfNotNull(config.title, config.subtitle).joinToString("\n")
            lowInternetView.visibility = View.VISIBLE
        } else {
            lowInternetView.visibility = View.GONE
        }
    }

    fun onBufferingStarted() {
        lowInternetView.removeCallbacks(lowInternetAction)
        lowInternetView.postDelayed(lowInternetAction, BUFFERING_THRESHOLD_MS)
    }

    fun onBufferingEnded() {
        lowInternetView.removeCallbacks(lowInternetAction)
    }

    /**
     * Back to a fresh video: no data, no pending message.
     */
    fun reset() {
        lowInternetView.removeCallbacks(lowInternetAction)
        setData(null)
    }
}
