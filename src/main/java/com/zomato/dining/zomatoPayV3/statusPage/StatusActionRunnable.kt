/*
 * Runs one of many deferred UI actions, chosen by an integer action id, against a target whose
 * type depends on that id. Each instance is built with its target and id, and run later on
 * whatever thread executes it, usually after being posted to a view. run casts the target to the
 * type its branch expects, so pairing an id with the wrong target type throws ClassCastException.
 * Branches that touch a fragment first check that it is still added and its activity is alive,
 * since the screen may be gone by then. Ids not matched in the when fall through to the plan
 * widget branch.
 */
package com.zomato.dining.zomatoPayV3.statusPage

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.library.zomato.jumbo2.DispatchRunnable
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboTableEvents
import com.zomato.commons.network.LoadState
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.zomato.gamification.handcricket.gameplay.HCGameDemoRepo
import com.zomato.gamification.handcricket.gameplay.HCGamePlayFragment
import com.zomato.gamification.handcricket.gameplay.HCMultiPlayRepo
import com.zomato.gamification.handcricket.lobby.HCLobbyFragment
import com.zomato.gamification.handcricket.lobby.LobbyAnimatorListener
import com.zomato.gamification.trivia.TriviaHelper
import com.zomato.gamification.trivia.quiz.TriviaQuizFragment
import com.zomato.gamification.trivia.quiz.TriviaQuizVideoHandler
import com.zomato.library.locations.address.v2.repo.SaveAddressRepo
import com.zomato.library.mediakit.reviews.writereview.view.TagInputLayout
import com.zomato.sushilib.organisms.stacks.page.ExpandablePageLayout
import com.zomato.ui.android.internal.listeners.DelayedActionListener
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.overflowindicator.AnimatedDotDashPagerIndicator
import com.zomato.ui.atomiclib.utils.RvAnimationFinishChecker
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.PressFeedbackHelper
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.atom.UnlockAnimatorListener
import com.zomato.ui.lib.atom.UnlockWidthUpdateListener
import com.zomato.ui.lib.atom.ZUnlockButton
import com.zomato.ui.lib.organisms.galleryView.BaseGalleryView
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownInputSnippet
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownSnippet
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextType24Holder
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ZImageTextSnippetType3
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionView
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.GradientAnimatorListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.ImageTextV3Type6View
import com.zomato.ui.lib.organisms.snippets.inforail.type13.ZInfoRailType13
import com.zomato.ui.lib.organisms.snippets.planwidget.type4.PlanWidgetType4ItemView
import com.zomato.ui.lib.utils.ViewUtils2
import payments.zomato.paymentkit.common.NoCvvFlowHelper

/**
 * Posted UI action; [actionId] selects what is done with [target].
 */
class StatusActionRunnable(val target: Any, val actionId: Int) : Runnable {

    /**
     * Fixes the id at 12, so running it invokes the listener's action callback.
     */
    constructor(listener: DelayedActionListener, view: View) : this(listener, 12)

    override fun run() {
        val fragment: Fragment?
        val activity: Activity?
        when (actionId) {
            // Hides the overlay with INVISIBLE, which keeps its layout space, unlike GONE. It then
            // posts a DispatchRunnable carrying the same fragment to the container view, so that
            // step runs on a later pass of the view's queue. A null view only skips its own step.
            0 -> {
                val v = (target as ZPayDiningStatusFragment).overlayView
                if (v != null) {
                    v.visibility = View.INVISIBLE
                }
                val v1 = target.containerView
                if (v1 != null) {
                    v1.post(DispatchRunnable(target, 29))
                }
                return
            }
            1 -> {
                val cartFragment = target as ZomatoPayV3CartFragment
                // Hosts the no-CVV flow inside the cart fragment's child fragment manager, in the
                // no_cvv_flow_container view.
                NoCvvFlowHelper.setUp(cartFragment, cartFragment.childFragmentManager, R.id.no_cvv_flow_container)
                return
            }
            2 -> {
                (target as HCGameDemoRepo).proceed()
                return
            }
            3 -> {
                // takeIf yields null for a detached fragment, leaving activity null, so the game
                // is resumed only when the fragment is added and its activity is neither finishing
                // nor destroyed.
                fragment = (target as HCGamePlayFragment).takeIf { it.isAdded }
                activity = fragment?.activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    target.gameController?.gameRepo?.resume()
                }
                return
            }
            4 -> {
                val repo = target as HCMultiPlayRepo
                // Republishes the current game state to the render live data through postValue,
                // which delivers on the main thread, and then resets the score to "0".
                repo.renderStateLiveData.postValue(repo.gameStateLiveData.value)
                repo.updateScore("0", false)
                return
            }
            5 -> {
                // Uses the same lifecycle guard as action 3, and only then fades the lobby
                // container in with a visibility animator whose listener is given the fragment.
                fragment = (target as HCLobbyFragment).takeIf { it.isAdded }
                activity = fragment?.activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    val v2 = target.lobbyContainer
                    if (v2 != null) {
                        val animator =
                            AnimatorUtil.getVisibilityAnimator(v2, showView = true)
                        animator.addListener(LobbyAnimatorListener(target))
                        animator.start()
                    }
                }
                return
            }
            6 -> {
                val handler = target as TriviaQuizVideoHandler
                // Logs an analytics event for the low-internet config being shown while buffering,
                // before the config is applied.
                val builder = JumboTableEvents.Builder()
                builder.eventName = "trivia_low_internet_config_shown"
                builder.firstValue = "lic_source_buffering"
                Jumbo.logEvent(builder.build())
                val lowInternetConfig = handler.progressData?.videoConfig?.lowInternetConfig
                TriviaHelper.handleLowInternetConfig(lowInternetConfig, null)
                // Sets the flag on the handler's progress data and passes that same object back
                // through setData so the handler renders with it. When progressData is null, the
                // assignment is skipped and setData receives null.
                handler.progressData?.shouldShowLowInternetConfig = true
                handler.setData(handler.progressData)
                return
            }
            7 -> {
                // Same guard as action 3. The video handler is reset before the quiz view model,
                // in that order.
                fragment = (target as TriviaQuizFragment).takeIf { it.isAdded }
                activity = fragment?.activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    target.videoHandler?.reset()
                    target.requireQuizViewModel().onQuizReset()
                }
                return
            }
            8 -> {
                (target as SaveAddressRepo).loadStateLiveData.value = LoadState.LOADED
                return
            }
            9 -> {
                (target as FrameLayout).apply {
                    // Moves the frame right by its own width, hides it and makes it fully
                    // transparent. Width is read at run time, so before layout it is 0 and no
                    // translation happens.
                    translationX = width.toFloat()
                    visibility = View.GONE
                    alpha = 0f
                }
                return
            }
            10 -> {
                (target as TagInputLayout).performClick()
            }
            11 -> {
                (target as ExpandablePageLayout).pageAnimator.dispatchUpdate()
                return
            }
            12 -> {
                (target as DelayedActionListener).actionCallback?.onAction()
                return
            }
            13 -> {
                with(target as AnimatedDotDashPagerIndicator) {
                    val defaultCornerRadius = resources.getDimension(R.dimen.sushi_corner_radius_large)
                    // Half the current height gives a pill shape: a height of 24 px gives a radius
                    // of 12. Before layout, or at a height of 1 where integer division gives 0,
                    // takeIf yields null and the large corner radius dimension is used instead.
                    val dynamicCornerRadius = (height / 2).toFloat().takeIf { it > 0 }
                    UiUtils.setRoundedBackground(dynamicCornerRadius ?: defaultCornerRadius, bgColor, this)
                }
                return
            }
            14 -> {
                (target as RvAnimationFinishChecker).let {
                    val rv = it.recyclerView
                    if (rv.isAnimating) {
                        // Notifies the listener now, or once the running item animations end.
                        rv.itemAnimator?.isRunning(it.finishedListener)
                    } else {
                        // Without running animations, completion is reported at once; the
                        // animating path above relies on the finished listener instead.
                        it.callback?.onAnimationsComplete()
                    }
                }
                return
            }
            15 -> {
                // Setting an empty state set returns the drawable to its default, unpressed and
                // unfocused look.
                return (target as StateListDrawable).run { state= intArrayOf()}
            }
            16 -> {
                (target as PressFeedbackHelper).pressedView.isPressed = false
                return
            }
            17 -> {
                // Holds the start and end widths of the shrink animation below.
                val widths = IntArray(2)
                with(target as ZUnlockButton) {
                    // Swaps the swipe UI for the success UI before the container starts to shrink.
                    binding.swipeIcon.visibility = View.GONE
                    binding.swipeText.visibility = View.GONE
                    binding.successIcon.visibility = View.VISIBLE
                    binding.successText.visibility = View.VISIBLE
                    binding.swipeHint.visibility = View.GONE
                    val swipeContainer = binding.swipeContainer
                    swipeContainer.width
                    widths[0] = swipeContainer.width
                    // The container animates from its current width to 80 dp over 500 ms: a 300 px
                    // container at density 2 goes from 300 to 160 px. The update listener receives
                    // the button to apply each width, and the end listener receives it too.
                    widths[1] = UiUtils.dpToPx(80, context)
                    ValueAnimator.ofInt(*widths).apply {
                        duration = 500L
                        interpolator = AccelerateDecelerateInterpolator()
                        addUpdateListener(UnlockWidthUpdateListener(this@with))
                        addListener(UnlockAnimatorListener(this@with))
                        start()
                    }
                }
                return
            }
            18 -> {
                // Delegates to the gallery's static pending-update runner; actions 23, 25 and 28
                // follow the same pattern for their views.
                BaseGalleryView.runPendingUpdate(target as BaseGalleryView)
                return
            }
            19 -> {
                (target as DropdownSnippet).run {
                    // Focus is requested before the keyboard, because showSoftInput generally has
                    // no effect on a view that is not focused. SHOW_IMPLICIT marks the request as
                    // implicit rather than user-forced.
                    if (textInputLayout != null) {
                        textInputLayout?.editText?.requestFocus()
                        val layout = textInputLayout
                        val manager = layout?.editText?.context
                            ?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        manager.showSoftInput(layout?.editText, InputMethodManager.SHOW_IMPLICIT)
                    }
                }
                return
            }
            20 -> {
                (target as DropdownInputSnippet).run {
                    // Unlike action 19, this only asks for the keyboard without requesting focus
                    // first.
                    val layout = textInputLayout
                    if (layout != null) {
                        val manager = layout.editText?.context
                            ?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        manager.showSoftInput(textInputLayout?.editText, InputMethodManager.SHOW_IMPLICIT)
                    }
                }
                return
            }
            21 -> {
                (target as Container?)?.updatePlayback()
                return
            }
            22 -> {
                (target as ZLottieAnimationView).playAnimation()
                return
            }
            23 -> {
                CarouselGalleryView.runPendingUpdate(target as CarouselGalleryView)
                return
            }
            24 -> {
                (target as ImageTextType24Holder.ImageTextType24Listener).run {
                    // Forwards a click with the listener's current data, only if a click listener
                    // is set.
                    clickListener?.onSnippetClicked(currentData)
                }
                return
            }
            25 -> {
                (target as ZImageTextSnippetType3).run {
                    ZImageTextSnippetType3.runPendingUpdate(this)
                }
                return
            }
            26 -> {
                (target as ZHorizontalListActionView).run {
                    // Forwards the view's current data to its interaction, only when one is set.
                    interaction?.onHorizontalListActionClicked(currentData)
                }
                return
            }
            27 -> {
                (target as ImageTextV3Type6View).run {
                    // Shows the gradient strip and paints it left to right in the view's gradient
                    // colours.
                    gradientView.visibility = View.VISIBLE
                    ViewUtils2.setGradientBackground(
                        gradientView,
                        gradientColors,
                        orientation = GradientDrawable.Orientation.LEFT_RIGHT
                    )
                    // Sweeps the strip from 0 to the content's measured width minus size_25:
                    // content of 400 px with size_25 at 50 px gives 0 to 350. The animator is
                    // stored on the view, where its listener can reach it.
                    gradientAnimator = ObjectAnimator.ofFloat(
                        gradientView,
                        View.TRANSLATION_X,
                        0f,
                        (contentView.measuredWidth - context.resources.getDimensionPixelOffset(R.dimen.size_25)).toFloat()
                    )
                    gradientAnimator?.duration = 1500
                    // A repeat count of 2 means three passes, 4.5 s in total at 1500 ms each. A
                    // null interpolator makes the motion linear.
                    gradientAnimator?.setRepeatCount(2)
                    gradientAnimator?.setInterpolator(null)
                    gradientAnimator?.addListener(GradientAnimatorListener(this))
                    gradientAnimator?.start()
                }
                return
            }
            28 -> {
                (target as ZInfoRailType13).run {
                    ZInfoRailType13.runPendingUpdate(this)
                }
                return
            }
            else -> with(target as PlanWidgetType4ItemView) {
                // Copies the source view's measured height onto the target's layout params.
                // Reassigning layoutParams requests a new layout. An unmeasured source gives a
                // height of 0.
                val anchorView = sourceView
                if (anchorView != null) {
                    val measuredHeight = anchorView.measuredHeight
                    targetView?.run {
                        layoutParams = layoutParams?.apply { height = measuredHeight }
                    }
                }
            }
        }
    }
}
