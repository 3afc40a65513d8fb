/*
 * The quiz view is a single hidden low-internet TextView, driven by a TriviaQuizVideoHandler that
 * exists only while the view does. The view model is looked up once and cached. When isQuizOver
 * turns true, an action is posted on the view after RESET_DELAY_MS, which is 2000 ms.
 * onDestroyView resets the handler so no buffering callback outlives the view.
 */
package com.zomato.gamification.trivia.quiz

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zomato.dining.zomatoPayV3.statusPage.StatusActionRunnable

/**
 * The trivia quiz screen. When the quiz is over it starts again after [RESET_DELAY_MS].
 */
class TriviaQuizFragment : Fragment() {

    companion object {
        const val RESET_DELAY_MS = 2000L
    }

    var videoHandler: TriviaQuizVideoHandler? = null

    private var quizViewModel: TriviaQuizViewModel? = null

    /**
     * ViewModelProvider scopes the model to this fragment, so each lookup gives the same instance;
     * the cache only skips repeating it.
     */
    fun requireQuizViewModel(): TriviaQuizViewModel =
        quizViewModel ?: ViewModelProvider(this)[TriviaQuizViewModel::class.java].also { quizViewModel = it }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val lowInternetView = TextView(inflater.context).apply { visibility = View.GONE }
        videoHandler = TriviaQuizVideoHandler(lowInternetView)
        return lowInternetView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireQuizViewModel().isQuizOver.observe(viewLifecycleOwner) { isOver ->
            if (isOver == true) {
                // Only a true value schedules the action; false or null does nothing.
                view.postDelayed(StatusActionRunnable(this, 7), RESET_DELAY_MS)
            }
        }
    }

    override fun onDestroyView() {
        // reset drops the pending low-internet callback before the handler is released.
        videoHandler?.reset()
        videoHandler = null
        super.onDestroyView()
    }
}
