/*
 * Runs one deferred action on a single untyped target, picking both the target's type and the
 * action from an integer opcode. Each branch casts the target to the type that opcode expects, so
 * a caller must pair every opcode with an object of that exact type or the cast throws. Most
 * branches act on views or fragments, some track events or refresh repository data, and a few hand
 * work on by posting or queuing another runnable instead of acting inline.
 */
package com.zomato.gamification.handcricket.gameplay

import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView

import com.application.zomato.R
import com.application.zomato.zomatoPayV3.view.DispatchRunnable as PayViewActionRunnable
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboTableEvents
import com.library.zomato.jumbo2.tables.NotificationTracking
import com.library.zomato.ordering.menucart.gold.views.DelayedActionRunnable
import com.zomato.android.zcommons.filters.pills.view.HorizontalPillView
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.commons.logging.CrashLogger
import com.zomato.gamification.trivia.quiz.TriviaQuizView
import com.zomato.library.locations.address.v2.rv.AddressRvHolder
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.library.locations.search.recyclerview.views.LocationSearchItemView
import com.zomato.library.mediakit.reviews.writereview.WriteReviewFragment
import com.zomato.restaurantkit.newRestaurant.view.ZMenuImageView
import com.zomato.reviewsFeed.feedback.snippets.viewholder.FeedbackSnippetViewHolder
import com.zomato.sushilib.organisms.stacks.page.ExpandablePageLayout
import com.zomato.ui.android.tour.SpotlightView
import com.zomato.ui.atomiclib.data.overflowindicator.OverflowPagerIndicatorV2
import com.zomato.commons.helpers.ListHelper as ListUtils2
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.galleryView.BaseGalleryView
import com.zomato.ui.lib.organisms.snippets.accordion.type12.AccordionType12Snippet
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.scratchCardType1.MastHeadScratchCardType1VH
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippet
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextType17Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextType15Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextType67Snippet
import com.zomato.ui.lib.organisms.snippets.imagetimer.type1.ImageTimerType1Snippet
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.ZInputTextType4
import com.zomato.ui.lib.organisms.snippets.rescards.v2type13.ZV2ResCardType13
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.carousel.ResCardV2Type14CarouselSnippet
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardCarouselType3
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet

/**
 * Runs one of several deferred UI actions on [o], chosen by [opcode].
 */
class DispatchRunnable(val o : Any?, val opcode : Int): Runnable {
    /**
     * Every opcode not listed, including negatives and values past 28, falls through to the
     * TextBoxSnippet branch, so that cast also applies to unknown codes.
     */
    override fun run() {
        when(opcode){
            5 -> {
                val view = o as FrameLayout
                view.apply {
                    // Shifts the layout right by its own width, so a 300px-wide view sits at
                    // translationX 300, fully off its own bounds, hidden and transparent.
                    this.translationX = this.width.toFloat()
                    this.visibility = View.INVISIBLE
                    this.alpha = 0f
                }
            }
            6 -> {
                val fragment = o as LocationSearchFragment
                // Scroll state 0 is RecyclerView's idle state, so the idle callback fires only
                // once the list has stopped moving.
                if (fragment.binding.recyclerView.scrollState == 0) {
                    LocationSearchFragment.onScrollIdle(fragment)
                }
            }
            7 -> {
                val activity = (o as WriteReviewFragment).activity
                KeyboardUtils.hideKeyboard(activity)
            }
            // The cast is nullable, so a null target makes this branch do nothing instead of
            // throwing.
            8 -> (o as ScrollView?)?.fullScroll(View.FOCUS_DOWN)
            10 -> {
                val viewHolder = o as ZMenuImageView
                viewHolder.setCallButtonShown(false)
            }
            12 -> {
                val snippet = o as HorizontalPillView
                if (snippet.isAttachedToWindow) {
                    // Posting only while attached keeps the follow-up action off the queue of a
                    // view that has left the window.
                    snippet.post(DelayedActionRunnable(snippet, 17))
                }
            }
            13 -> {
                val layout = o as ExpandablePageLayout
                // The update runs only when no state change is already pending, so this call never
                // overrides one.
                if (ExpandablePageLayout.pendingState == null) {
                    ExpandablePageLayout.updateState(layout, false)
                }
            }
            14 -> {
                val snippet = o as SpotlightView
                snippet.setDisableTouch(false)
            }
            15 -> {
                val iv = o as OverflowPagerIndicatorV2
                val defaultRadius = iv.resources.getDimension(R.dimen.sushi_corner_radius_large)
                // Integer halving of the height gives a pill shape, e.g. height 40 gives radius
                // 20; heights 0 or 1 halve to 0, so the dimension resource is used instead.
                val radius = (if (iv.height / 2 > 0) (iv.height / 2) else 0).toFloat()
                val finalRadius = if (radius > 0f) radius else defaultRadius
                UiUtils.setRoundedBackground(finalRadius, iv.bgColor, iv)
            }
            16 -> {
                val snippet = o as BaseGalleryView
                snippet.refreshGallery()
            }
            17 -> {
                val snippet = o as AccordionType12Snippet
                AccordionType12Snippet.updateSelection(snippet)
            }
            18 -> {
                val viewHolder = o as MastHeadScratchCardType1VH
                MastHeadScratchCardType1VH.handleScratch(viewHolder)
            }
            19 -> {
                val snippet = o as CrystalOfferSnippet
                CrystalOfferSnippet.refresh(snippet)
            }
            20 -> {
                val snippet = o as CrystalVideoSnippetType1
                CrystalVideoSnippetType1.release(snippet)
            }
            21 -> {
                val snippet = o as ImageTextType17Snippet
                // Copies the image's current laid-out height onto the snippet's layout params so
                // the two match.
                snippet.layoutParams.height = snippet.imageView.height
            }
            22 -> {
                val snippet = o as V2ImageTextType15Snippet
                // A missing container counts as 0 plays, so the stored count goes up by one per
                // run whenever the container exists.
                val count = (snippet.snippetData?.imageContainer?.animationPlayedCurrentCount ?: 0) + 1
                snippet.snippetData?.imageContainer?.let { it.animationPlayedCurrentCount = count }

                // A null current position starts the sequence at index 0 rather than advancing.
                val nextIndex = snippet.snippetData?.imageContainer?.animationCurrentImagePosition?.plus(1) ?: 0

                // When the lookup at the next index gives null, the first image is shown at
                // position 0 instead, which wraps the cycle; with no image list at all, null is
                // passed with position 0.
                snippet.snippetData?.imageContainer?.images?.let { ListUtils2.getSafely(nextIndex, it) }
                    ?.let { snippet.setAnimationData(it, nextIndex) }
                    ?: snippet.setAnimationData(snippet.snippetData?.imageContainer?.images?.let { ListUtils2.getSafely(0, it) }, 0)
                // Runs after the image is set, so the position moves on only once the new frame is
                // applied.
                snippet.setNextAnimationPosition()
            }
            23 -> {
                val snippet = o as V2ImageTextType67Snippet
                snippet.isPressed = true
            }
            24 -> {
                val snippet = o as ImageTimerType1Snippet
                snippet.isPressed = true
            }
            25 -> {
                val snippet = o as ZInputTextType4
                // Slides the view down by its height plus slideOffset over 700ms after a 450ms
                // pause, e.g. height 100 and offset 20 move it to translationY 120; a null sliding
                // view skips the whole animation.
                val lifetimeAnim = snippet.slidingView?.animate()?.translationY(
                        snippet.slidingView?.let { (it.height + snippet.slideOffset).toFloat() }
                                ?: 0f)?.setDuration(700L)?.setStartDelay(
                        450L
                )
                // ViewPropertyAnimator starts on its own on the next frame, so no start call is
                // needed and the interpolator set here still applies.
                lifetimeAnim?.interpolator = DecelerateInterpolator()
            }
            26 -> {
                val snippet = o as ZV2ResCardType13
                // The animator is built first because it may be null until prepared; the safe call
                // skips the start if it is still null.
                snippet.prepareAnimator()
                snippet.animator?.start()
            }
            27 -> {
                val snippet = o as ResCardV2Type14CarouselSnippet
                snippet.isPressed = true
            }
            28 -> {
                val snippet = o as ZV2ResCardCarouselType3
                snippet.isPressed = true
            }
            0 -> {
                // The action runs only while the fragment is added and its activity is neither
                // finishing nor destroyed, so a torn-down screen never gets a game-state update.
                val fragment = o as HCGamePlayFragment
                (if (fragment.isAdded) fragment else null)?.activity?.let { activity ->
                    Unit.takeIf { !activity.isFinishing && !activity.isDestroyed }?.let {
                        fragment.viewModel?.run { repo.updateGameState(false) }
                    }
                }
            }
            1 -> {
                val repo = o as HCGamePlayRepo
                // The source's current value is posted to the main thread before refresh, so
                // observers get the last known state while new data is fetched.
                repo.liveData.postValue(repo.sourceLiveData.value)
                repo.refresh()
            }
            2 -> {
                val view = o as TriviaQuizView
                Jumbo.track(JumboTableEvents.builder().apply {
                    eventName = "trivia_low_internet_config_shown"
                    source = "lic_source_player_error"
                }.build())
                // The flag is set on the existing progress data before it is passed back in, so
                // the view redraws with the low-internet config; null progress data skips the
                // flag.
                view.progressData?.shouldShowLowInternetConfig = true
                view.setData(view.progressData)
            }
            3 -> {
                val holder = o as AddressRvHolder
                holder.binding.editAddress.editText.apply {
                    // Focus is requested before showing the keyboard so that the keyboard attaches
                    // to this field.
                    requestFocus()
                    KeyboardUtils.showKeyboard(this)
                }
            }
            4 -> {
                val itemView = o as LocationSearchItemView
                LocationSearchItemView.runPendingUpdate(itemView)
            }
            9 -> {
                val tracker = o as NotificationTracking
                // The tracker is queued for Jumbo's task queue to handle later rather than run on
                // this thread.
                Jumbo.taskQueue.enqueue(PayViewActionRunnable(tracker, 23))
            }
            11 -> {
                val vh = o as FeedbackSnippetViewHolder
                try {
                    val contentView = vh.contentView
                    // Measuring with 0 specs means unspecified, so measuredWidth is the content's
                    // natural width, not the width it was given.
                    contentView.measure(0, 0)
                    // Natural width below the laid-out width means the content fits, e.g. 120
                    // versus 300 keeps wrap-content with weight 0; otherwise a zero-dimension
                    // width with weight 1 lets the LinearLayout stretch it.
                    val isWrapContent = contentView.measuredWidth < contentView.width
                    val width = if (isWrapContent) ViewGroup.LayoutParams.WRAP_CONTENT else UiUtils.getDimensionPixelOffset(R.dimen.dimen_0, vh.container.context)
                    val weight = if (isWrapContent) 0f else 1f
                    val params = contentView.layoutParams.apply {
                        this.width = width
                        this.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                    (params as? LinearLayout.LayoutParams)?.weight = weight
                    contentView.layoutParams = params
                } catch (e: Exception) {
                    // Any failure while measuring or resizing is logged and the layout is left as
                    // it was, so the callback never crashes.
                    CrashLogger.logException(e)
                }
            }
            else ->  TextBoxSnippet.onNewUiConfig(o as TextBoxSnippet)
        }
    }
}
