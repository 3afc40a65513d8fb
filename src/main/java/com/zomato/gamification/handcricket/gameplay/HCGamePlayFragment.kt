package com.zomato.gamification.handcricket.gameplay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zomato.dining.zomatoPayV3.statusPage.StatusActionRunnable

/**
 * The hand cricket game screen: a demo game when demo steps are given, else a game against
 * another player. Coming back to it resumes the game after [RESUME_DELAY_MS].
 */
class HCGamePlayFragment : Fragment() {

    companion object {
        const val RESUME_DELAY_MS = 500L
        const val KEY_DEMO_STEPS = "demo_steps"
    }

    var gameController: HCGameController? = null

    private var scoreView: TextView? = null
    private val resumeGame = StatusActionRunnable(this, 3)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        val demoSteps = arguments?.getSerializable(KEY_DEMO_STEPS) as? ArrayList<HCGameState>
        gameController = HCGameController(if (demoSteps != null) HCGameDemoRepo(demoSteps) else HCMultiPlayRepo())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).also { scoreView = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        when (val repo = gameController?.gameRepo) {
            is HCMultiPlayRepo -> repo.renderStateLiveData.observe(viewLifecycleOwner) { render(it) }
            is HCGameDemoRepo -> {
                repo.gameStateLiveData.observe(viewLifecycleOwner) { render(it) }
                if (savedInstanceState == null) repo.proceed()
            }
        }
    }

    private fun render(state: HCGameState?) {
        scoreView?.text = listOfNotNull(state?.userScore, state?.opponentScore).joinToString(" : ")
    }

    override fun onResume() {
        super.onResume()
        view?.postDelayed(resumeGame, RESUME_DELAY_MS)
    }

    override fun onPause() {
        view?.removeCallbacks(resumeGame)
        (gameController?.gameRepo as? HCGameDemoRepo)?.pause()
        super.onPause()
    }

    override fun onDestroyView() {
        scoreView = null
        super.onDestroyView()
    }
}
