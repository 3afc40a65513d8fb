/*
 * Runs one hand cricket screen over one of three repos, chosen in onCreate. onCreateView builds
 * the views in code, adding the six run buttons only when a view model exists. onViewCreated
 * observes whichever repo was chosen. For a server game, playBall starts the spin animators with a
 * FlipAnimationListener that holds this fragment, and onFlipAnimationEnd or onBallFailed then
 * restarts the idle cycle. Animators are stopped by removing their listeners before cancel, so the
 * cancel calls back into none of them.
 */
package com.zomato.gamification.handcricket.gameplay

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zomato.dining.zomatoPayV3.statusPage.StatusActionRunnable
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.UiUtils
import kotlin.jvm.internal.Ref
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The hand cricket game screen: a game against the game server when a game id is given (the user
 * plays each ball with a number from 1 to 6 while the opponent's hand spins, then both hands flip to
 * the result), a demo game when demo steps are given, else a game against another player. Coming
 * back to it resumes the game after [RESUME_DELAY_MS].
 */
class HCGamePlayFragment : Fragment() {

    companion object {
        const val RESUME_DELAY_MS = 500L
        const val KEY_DEMO_STEPS = "demo_steps"
        const val KEY_GAME_ID = "game_id"
        /**
         * One pass of the ball's spin and of the hand and title loops.
         */
        private const val SPIN_MS = 400L
        /**
         * Duration, and also start delay, of one idle fade pass.
         */
        private const val IDLE_CYCLE_MS = 600L
    }

    /**
     * Built in onCreate; its repo decides which observers onViewCreated sets up.
     */
    var gameController: HCGameController? = null
    /**
     * Non-null only when a game id was given; the run buttons and playBall depend on it.
     */
    var viewModel: HCGamePlayViewModel? = null

    /** The game as the server opened it. */
    var initModel: HCGamePlayInitModel? = null

    /** The two hands and the result of the ball being played, once the server has answered. */
    var leftRight: HCContainerData? = null

    var titleView: TextView? = null
    var flipImageView: ZRoundedImageView? = null
    var opponentImageView: ZRoundedImageView? = null
    var scoreView: TextView? = null
    /**
     * Filled in onCreateView only for server games and cleared in onDestroyView, so it is empty
     * otherwise.
     */
    val runButtons = ArrayList<Button>()

    /**
     * Animators are kept so they can be cancelled; ballSpin is null whenever no ball is in play.
     */
    private var idleCycle: ObjectAnimator? = null
    private var ballSpin: ObjectAnimator? = null
    private var spinHandShake: ObjectAnimator? = null
    private var spinTitlePulse: ObjectAnimator? = null
    /**
     * A single runnable instance, so onPause removes exactly what onResume posted.
     */
    private val resumeGame = StatusActionRunnable(this, 3)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        val demoSteps = arguments?.getSerializable(KEY_DEMO_STEPS) as? ArrayList<HCGameState>
        val gameId = arguments?.getString(KEY_GAME_ID)
        // The view model, and with it the server game, exists only when a game id is given.
        viewModel = gameId?.let { ViewModelProvider(this, HCGamePlayViewModel.Factory(it))[HCGamePlayViewModel::class.java] }
        // The order is the view model's repo, then the demo repo, then a multiplayer repo; for
        // example, a game id given together with demo steps still plays the server game whenever
        // the view model's repo is non-null.
        gameController = HCGameController(viewModel?.repo ?: if (demoSteps != null) HCGameDemoRepo(demoSteps) else HCMultiPlayRepo())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            titleView = TextView(context).also { addView(it) }
            addView(LinearLayout(context).apply {
                // The two hands split the row equally at a fixed height of 240 pixels.
                flipImageView = ZRoundedImageView(context).also { addView(it, LinearLayout.LayoutParams(0, 240, 1f)) }
                opponentImageView = ZRoundedImageView(context).also { addView(it, LinearLayout.LayoutParams(0, 240, 1f)) }
            })
            scoreView = TextView(context).also { addView(it) }
            // viewModel is set in onCreate, which runs before this, so the check reflects whether
            // a game id was given.
            if (viewModel != null) {
                addView(LinearLayout(context).apply {
                    (1..6).forEach { runs ->
                        addView(Button(context).apply {
                            text = runs.toString()
                            // Each button's listener captures its own run count, from 1 to 6.
                            setOnClickListener { playBall(runs) }
                        }.also { runButtons.add(it) }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                    }
                })
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are tied to viewLifecycleOwner, so each rebuilt view registers them again.
        when (val repo = gameController?.gameRepo) {
            is HCMultiPlayRepo -> repo.renderStateLiveData.observe(viewLifecycleOwner) { render(it) }
            is HCGameDemoRepo -> {
                repo.gameStateLiveData.observe(viewLifecycleOwner) { render(it) }
                // Moves to the first step only on a fresh start, not when the view is rebuilt from
                // saved state.
                if (savedInstanceState == null) repo.proceed()
            }
            is HCGamePlayRepo -> {
                repo.liveData.observe(viewLifecycleOwner) { renderServerGame(it) }
                // Keeps the latest hands and result of the ball; a null state or a null leftRight
                // leaves the last value in place.
                repo.sourceLiveData.observe(viewLifecycleOwner) { state -> state?.leftRight?.let { leftRight = it } }
                // Null messages are ignored; any other message stops the ball in play.
                repo.errorLiveData.observe(viewLifecycleOwner) { message -> message?.let { onBallFailed(it) } }
                // The buttons are disabled while loading is true, and enabled for false or null.
                repo.loadingLiveData.observe(viewLifecycleOwner) { loading -> runButtons.forEach { it.isEnabled = loading != true } }
                // Fetches only when the repo has no game value yet, so a rebuilt view reuses the
                // loaded state.
                if (repo.liveData.value == null) repo.refresh()
            }
        }
    }

    private fun render(state: HCGameState?) {
        // Shows the non-null scores joined by " : "; for example, 12 and 7 give "12 : 7", only 12
        // gives "12", and none gives empty text.
        scoreView?.text = listOfNotNull(state?.userScore, state?.opponentScore).joinToString(" : ")
    }

    private fun renderServerGame(state: HCGamePlayState?) {
        state?.game?.let { game ->
            val opened = initModel == null
            initModel = game
            if (opened) {
                titleView?.text = game.title?.text
                flipImageView?.let { UiUtils.setImageData(it, game.leftContainer?.image) }
                startIdleCycle()
            }
        }
        // The score and the end state update on every value, including one without a game.
        scoreView?.text = state?.scoreText
        if (state?.isOver == true) runButtons.forEach { it.visibility = View.GONE }
    }

    /**
     * While no ball is played the opponent's hand cycles through the six hands.
     */
    private fun startIdleCycle() {
        // Needs the opponent's view and at least one hand image; otherwise nothing cycles.
        val imageView = opponentImageView ?: return
        val images = ArrayList(initModel?.handImages.orEmpty())
        if (images.isEmpty()) return
        // The old listeners are removed before cancel, so the previous ImageCycleListener gets no
        // callback from the cancel.
        idleCycle?.removeAllListeners()
        idleCycle?.cancel()
        // Fades from 0.6 to 1 over 600 ms after a 600 ms delay; the listener gets a copy of the
        // hand images, a fresh counter and the animator itself.
        idleCycle = ObjectAnimator.ofFloat(imageView, View.ALPHA, 0.6f, 1f).setDuration(IDLE_CYCLE_MS).apply {
            startDelay = IDLE_CYCLE_MS
            addListener(ImageCycleListener(imageView, images, Ref.IntRef(), this))
            start()
        }
    }

    /**
     * Plays a ball: the opponent's hand spins through the hands (and the user's hand and the title
     * keep moving) until the server's answer is in, then [FlipAnimationListener] flips both to it.
     */
    fun playBall(runs: Int) {
        // With no view model there is no server game, so taps do nothing.
        val model = viewModel ?: return
        val imageView = opponentImageView ?: return
        // When the view model returns false, no ball starts and no animation runs.
        if (!model.playBall(runs)) return
        // leftRight holds the answer for the ball in play, so it stays null until sourceLiveData
        // delivers this ball's hands.
        leftRight = null
        // The idle cycle stops for the spin; onFlipAnimationEnd or onBallFailed restarts it.
        idleCycle?.removeAllListeners()
        idleCycle?.cancel()
        // One full turn around the vertical axis in 400 ms.
        val preFlip = ObjectAnimator.ofFloat(imageView, View.ROTATION_Y, 0f, 360f).setDuration(SPIN_MS)
        // The user's hand bobs up 24 pixels and back; each loop's RestartAnimatorListener gets the
        // animator it was added to.
        val handShake = ObjectAnimator.ofFloat(flipImageView, View.TRANSLATION_Y, 0f, -24f, 0f).setDuration(SPIN_MS)
        handShake.addListener(RestartAnimatorListener(handShake))
        val titlePulse = ObjectAnimator.ofFloat(titleView, View.ALPHA, 1f, 0.4f, 1f).setDuration(SPIN_MS)
        titlePulse.addListener(RestartAnimatorListener(titlePulse))
        // The flip listener gets the spin, both loops, a copy of the hand images and a fresh
        // counter.
        preFlip.addListener(FlipAnimationListener(this, preFlip, imageView, handShake, titlePulse,
            ArrayList<ImageData>(initModel?.handImages.orEmpty()), Ref.IntRef()))
        // Kept so that onBallFailed and onDestroyView can stop them.
        ballSpin = preFlip
        spinHandShake = handShake
        spinTitlePulse = titlePulse
        preFlip.start()
        handShake.start()
        titlePulse.start()
    }

    /** Halfway through the user's hand flip it shows the hand's other side. */
    fun showLeftSecondaryImage() {
        // Takes the secondary image of initModel's left container, which is null while no game has
        // loaded.
        flipImageView?.let { UiUtils.setImageData(it, initModel?.leftContainer?.secondaryImage) }
    }

    /** Both hands have flipped to the ball's result: the score catches up with the server. */
    fun onFlipAnimationEnd() {
        // Cleared first, so a later failure does not try to cancel a spin that has already
        // finished.
        ballSpin = null
        // Posted with code 0; when the view is gone, nothing is posted.
        view?.post(DispatchRunnable(this, 0))
        startIdleCycle()
    }

    private fun onBallFailed(message: String) {
        // The spin's listeners are dropped before cancel, so FlipAnimationListener hears nothing
        // from the cancel.
        ballSpin?.removeAllListeners()
        ballSpin?.cancel()
        ballSpin = null
        stopSpinLoops()
        // The message replaces the score until the next game value arrives.
        scoreView?.text = message
        startIdleCycle()
    }

    private fun stopSpinLoops() {
        // Each loop's listener is removed before cancel, so no listener hears the cancel.
        listOf(spinHandShake, spinTitlePulse).forEach { it?.removeAllListeners(); it?.cancel() }
        spinHandShake = null
        spinTitlePulse = null
    }

    /** A tap on the game's images runs its action. */
    fun handleClickAction(action: ActionItemData?) = ActionItemResolver.resolve(action, activity)

    override fun onResume() {
        super.onResume()
        // Posts code 3 to run 500 ms after the screen returns; when there is no view, nothing is
        // posted.
        view?.postDelayed(resumeGame, RESUME_DELAY_MS)
    }

    override fun onPause() {
        // Removes a resume that has not run yet; for the demo, its pending next step is
        // unscheduled as well.
        view?.removeCallbacks(resumeGame)
        (gameController?.gameRepo as? HCGameDemoRepo)?.pause()
        super.onPause()
    }

    override fun onDestroyView() {
        // Every animator is stopped with its listeners removed first, so none calls back after the
        // views below are dropped.
        idleCycle?.removeAllListeners()
        idleCycle?.cancel()
        ballSpin?.removeAllListeners()
        ballSpin?.cancel()
        stopSpinLoops()
        titleView = null
        flipImageView = null
        opponentImageView = null
        scoreView = null
        // Cleared because onCreateView adds new buttons for each new view.
        runButtons.clear()
        super.onDestroyView()
    }
}
