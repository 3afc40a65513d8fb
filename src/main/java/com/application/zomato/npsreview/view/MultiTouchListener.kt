/*
 * One touch listener serves many unrelated views. The kind integer given at construction picks the
 * branch that runs and the type that target is cast to, so a kind paired with a target of the
 * wrong type throws ClassCastException. Each branch returns whether the event is consumed. True
 * keeps the event from the view's own handling, and false lets that handling go on. Some branches
 * keep per-gesture state on the target, such as the drag offsets on FoodRescueHandlerImpl and the
 * press flag on LocationAudioPillView, so they depend on down, move and up events arriving in
 * order. Any kind outside 0 to 15 falls into the video controls branch.
 */
package com.application.zomato.npsreview.view

import android.animation.AnimatorSet
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.ImageTextSnippetTypePromiseTime
import com.library.zomato.ordering.foodRescue.mqtt.FoodRescueAnimationEndListener
import com.library.zomato.ordering.foodRescue.mqtt.FoodRescueAnimationStartListener
import com.library.zomato.ordering.foodRescue.mqtt.FoodRescueHandlerImpl
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemWithCarouselVH
import com.library.zomato.ordering.menucart.rv.viewholders.SuperHitCarouselVH
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV2
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.dining.smartView.SmartViewArHelper
import com.zomato.dining.sneakpeek.SneakPeakActivity
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.restaurantkit.newRestaurant.v14respage.vm.ResPageSectionViewModel
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownSnippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.ZV3ImageTextSnippetType33
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.LocationAudioPillView
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM

class MultiTouchListener(val target: Any, val kind: Int) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return when (kind) {
            // The keyboard is hidden on every event of the gesture, not only on the first.
            // Returning false lets the fragment's views still handle the touch.
            0 -> {(target as NpsReviewPageItemsFragment).run {
                KeyboardUtils.hideKeyboard(activity)
                return false
            }}
            1 -> {(target as ImageTextSnippetTypePromiseTime).run {
                if (v != null) {
                    when (event!!.action) {
                        // Pressing dims the container to 0.7. Moving or cancelling restores it
                        // through onUnPress, and releasing restores it and clicks. Every event is
                        // consumed, so the click comes only from performClick here.
                        MotionEvent.ACTION_DOWN -> {viewDesign.containerView.alpha = 0.7f}
                        MotionEvent.ACTION_MOVE, MotionEvent.ACTION_CANCEL -> {onUnPress()}
                        MotionEvent.ACTION_UP -> {
                            onUnPress()
                            v.performClick()
                        }
                    }
                }
                return true
            }}
            2 -> {(target as FoodRescueHandlerImpl).run {
                // Nothing moves while an animation runs or when the gesture detector consumes the
                // event, but the event is still reported as consumed.
                if (!animating && gestureDetector?.onTouchEvent(event!!) != true) {
                    when (event!!.action) {
                        MotionEvent.ACTION_DOWN -> {
                            // The translation at the start of the gesture is saved so that a drag
                            // release can animate back to it.
                            this.translationX = v!!.translationX
                            this.translationY = v.translationY
                            // startX is the gap between the view and the finger. For example, view
                            // x 100 and rawX 130 give -30, so a move to rawX 200 puts x at 170,
                            // which keeps the finger on the same spot of the view.
                            startX = v.x - event.rawX
                            startY = v.y - event.rawY
                            lastX = event.rawX
                            lastY = event.rawY
                        }
                        MotionEvent.ACTION_UP -> {
                            // A release within limit of the down point on both axes counts as a
                            // tap.
                            if (Math.abs((event.rawX - lastX)) < limit &&
                                Math.abs((event.rawY - lastY)) < limit) {
                                v!!.performClick()
                            } else {
                                // After a real drag, the view animates from its current
                                // translation back to the translation saved on the down event.
                                AnimatorSet().apply {
                                    playTogether(
                                        AnimatorUtil.translationXAnimator(v!!, v.translationX, translationX),
                                        AnimatorUtil.translationYAnimator(v, v.translationY, translationY)
                                    )
                                    start()
                                    addListener(FoodRescueAnimationStartListener(this@run))
                                    addListener(FoodRescueAnimationEndListener(this@run))
                                }
                            }
                        }
                        MotionEvent.ACTION_MOVE -> {
                            val newTransY = event.rawY + startY
                            val newTransX = event.rawX + startX
                            // Each axis is moved on its own, and only if the whole view stays on
                            // screen. With a height of 200 and a screen height of 2000, a
                            // newTransY of 1900 is rejected because 1900 + 200 > 2000, so y keeps
                            // its last value.
                            if (!(newTransY < 0 || newTransY + v!!.height > UiUtils.getScreenHeight())) {
                                v.y = event.rawY + startY
                            }
                            if (!(newTransX < 0 || newTransX + v!!.width > UiUtils.getScreenWidth())) {
                                v.x = event.rawX + startX
                            }

                        }
                    }
                }
                return true
            }}
            // Any touch turns auto-scroll off and releases the flipper. Returning false lets the
            // carousel still scroll.
            3 -> {(target as MenuItemWithCarouselVH).run {
                flipperCarousel?.isAutoScrollCancelledByTouch = true
                releaseAndClearFlipper()
                return false
            }}
            4 -> {(target as SuperHitCarouselVH).run {
                carouselData?.isAutoScrollEnabled = false
                releaseAndClear()
                return false
            }}
            // Whether the event is consumed is decided by the activity's static handler.
            5 -> {(target as DetailedScratchCardActivityV2).run {
                return DetailedScratchCardActivityV2.handleScratchCardTouch(this, event)
            }}
            // This gives the same press feedback as kind 1, but the alpha is set on the target
            // TextView and stays at 0.65 while the finger moves, while v still gets the click.
            6 -> {(target as TextView).run {
                if (v != null) {
                    when (event!!.action) {
                        MotionEvent.ACTION_CANCEL ->
                            alpha = 1f
                        MotionEvent.ACTION_DOWN ->
                            alpha = 0.65f
                        MotionEvent.ACTION_UP -> {
                            alpha = 1f
                            v.performClick()
                        }
                        MotionEvent.ACTION_MOVE ->
                            alpha = 0.65f
                    }
                }
                return true
            }}
            7 -> {
                // Haptic feedback is given only on the down event, and nothing happens when the
                // target is null.
                if (event!!.action == MotionEvent.ACTION_DOWN) {
                    (target as View?)?.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                }
                return false
            }
            // The scale detector sees every event, but false is returned so normal touch handling
            // still runs.
            8 -> {(target as SmartViewArHelper).run {
                scaleDetector?.onTouchEvent(event!!)
                return false
            }}
            9 -> {(target as SneakPeakActivity).run {
                stickerDetector?.onTouchEvent(event)
                return false
            }}
            10 -> {(target as LocationSearchFragment).run {
                KeyboardUtils.hideKeyboard(activity)
                return false
            }}
            // The section touch is reported only on release, and the event is not consumed.
            11 -> {(target as ResPageSectionViewModel).run {
                if (event!!.action == MotionEvent.ACTION_UP) {
                    interaction?.onSectionTouched(sectionData)
                }
                return false
            }}
            12 -> {(target as DropdownSnippet).run {
                // The parent is asked not to intercept for as long as the dropdown is touched, and
                // is allowed to again on release.
                dropdownContainer?.parent?.requestDisallowInterceptTouchEvent(true)
                if (event!!.action == MotionEvent.ACTION_UP) {
                    dropdownContainer?.parent?.requestDisallowInterceptTouchEvent(false)
                }
                return false
            }}
            13 -> {(target as ZV3ImageTextSnippetType33).run {
                stopAutoScroll()
                return false
            }}
            14 -> {(target as LocationAudioPillView).run {
                // Pending scheduled actions are cancelled on every event, including moves.
                cancelScheduledActions()
                val action = event?.action
                if (action == MotionEvent.ACTION_DOWN) {
                    isPressedDown = true
                } else if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
                    isPressedDown = false
                    val eventX = event!!.x
                    val eventY = event.y
                    // Drag detection starts from the view's translation and adds the movement
                    // between the oldest stored sample of this event and its current position.
                    // With a translation of 0, a stored x of 10 and a current x of 14, cumulativeX
                    // is 4, so the release counts as a drag.
                    var cumulativeX = translationX
                    var cumulativeY = translationY
                    if (event.historySize > 0) {
                        val historicalEventX = event.getHistoricalX(0, 0)
                        val historicalEventY = event.getHistoricalY(0, 0)
                        val dX = eventX - historicalEventX
                        val dY = eventY - historicalEventY
                        cumulativeX += dX
                        cumulativeY += dY
                    }
                    // Released without being dragged, or after recording had started
                    if (!(Math.abs(cumulativeX) > 0) && !(Math.abs(cumulativeY) > 0) || recordingStarted) {
                        recordingStarted = false
                        val pressDuration = System.currentTimeMillis() - pressStartTime
                        val pillListener = listener
                        // A press no longer than minRecordDuration reports a cancellation with
                        // recordErrorAction. For example, with a minimum of 1000 ms and a hold of
                        // 600 ms, it is cancelled. Recording is still stopped and
                        // onRecordingStopped is still called.
                        if (pressDuration <= minRecordDuration && pillListener != null) {
                            pillListener.onAudioPillCancelled(locationAudioData?.recordErrorAction)
                        }
                        recordInteraction?.stopRecording()
                        val tracker = audioTracker
                        if (tracker != null && tracker.isTrackingEnabled()) {
                            tracker.trackEvent("record_released")
                        }
                        pillListener?.onRecordingStopped()
                        return true
                    }
                }
                // Down events, moves and drag releases are left unconsumed.
                return false
            }}
            15 -> {(target as TextBoxSnippet).run {
                // This works like the dropdown branch: the parent is stopped from intercepting
                // while the text box is touched and released on the up event.
                textBoxContainer?.parent?.requestDisallowInterceptTouchEvent(true)
                if (event!!.action == MotionEvent.ACTION_UP) {
                    textBoxContainer?.parent?.requestDisallowInterceptTouchEvent(false)
                }
                return false
            }}
            else -> {(target as VideoAllControlsType1VM).run {
                // While touch is disabled, the detector is not fed and the event passes through.
                // Otherwise every event goes to the detector and is consumed, whatever the
                // detector returns.
                return if (isTouchDisabled()) {
                    false
                } else {
                    getGestureDetector()?.onTouchEvent(event!!)
                    true
                }
            }}
        }
    }
}
