/*
 * A FrameLayout holding one hidden TextView for the low-internet title. setData keeps the progress
 * data and shows the text only when its flag is true. A player error posts a DispatchRunnable
 * built with this view.
 */
package com.zomato.gamification.trivia.quiz

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.zomato.gamification.handcricket.gameplay.DispatchRunnable
import com.zomato.gamification.trivia.data.TriviaVideoProgressData

/**
 * The quiz's video area; when the video cannot play it shows the low-internet message of its config.
 */
class TriviaQuizView(context: Context) : FrameLayout(context) {

    var progressData: TriviaVideoProgressData? = null
    val lowInternetView = TextView(context).apply { visibility = View.GONE }

    init {
        addView(lowInternetView)
    }

    fun setData(data: TriviaVideoProgressData?) {
        progressData = data
        val config = data?.videoConfig?.lowInternetConfig
        lowInternetView.text = config?.title
        // Visibility follows the flag alone, so a true flag with no config shows the view with no
        // text.
        lowInternetView.visibility = if (data?.shouldShowLowInternetConfig == true) View.VISIBLE else View.GONE
    }

    fun onPlayerError() {
        // post queues the action on the view's message queue rather than running it inside the
        // error callback.
        post(DispatchRunnable(this, 2))
    }
}
