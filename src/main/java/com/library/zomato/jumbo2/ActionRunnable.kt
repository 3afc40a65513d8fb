/*
 * Runs one small deferred task, picked by an integer code, so a single Runnable type can carry
 * many tasks that each need a target object. run switches on kind, casts target to the type that
 * code expects, then sends a tracking event, changes a view's visibility, starts an animation,
 * advances a carousel or adjusts layout from measured sizes. The kind and target must match: a
 * mismatched pair fails at the cast with a ClassCastException. Every code outside 0 to 28 is
 * handled as the generic cart case. Nothing is stored between runs beyond the two constructor
 * values.
 */
package com.library.zomato.jumbo2

import android.animation.AnimatorSet
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.view.ScaleGestureDetector
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.application.zomato.R
import com.library.zomato.jumbo2.tables.LocationMetrics
import com.library.zomato.jumbo2.tables.MenuARMetrics
import com.library.zomato.jumbo2.tables.OTPLoginMetrics
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.dine.commons.snippets.suborderOptions.DineButtonOptionsSingleSelectView
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment
import com.library.zomato.ordering.dine.paymentStatus.view.SnippetButtonHelper
import com.library.zomato.ordering.home.bounceback.BounceBackManagerImpl
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemCarouselVH
import com.library.zomato.ordering.menucart.rv.viewholders.SuperHitCarouselVH
import com.library.zomato.ordering.newRestaurant.view.fragments.MediaShowCaseFragment
import com.library.zomato.ordering.order.CheckPhoneVerificationFragment
import com.library.zomato.ordering.orderscheduling.OrderSchedulingTabFragment
import com.library.zomato.ordering.postordercart.view.POCFragment
import com.library.zomato.ordering.searchv14.filterv14.FilterV14Fragment
import com.library.zomato.ordering.searchv14.view.AutoSuggestionTabsFragment
import com.zomato.android.locationkit.ui.CustomMapView
import com.zomato.android.zcommons.fullPageAnimationActivity.FullPageAnimationActivity
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardFragment
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationBarIndicator
import com.zomato.android.zcommons.themeReveal.ThemeRevealAnimatorListener
import com.zomato.android.zcommons.themeReveal.ThemeSwitchActivity
import com.zomato.android.zcommons.webview.ui.ZPLWebFragment
import com.zomato.android.zcommons.zStories.ZStoryFragmentType1
import com.zomato.android.zcommons.zStories.ZStoryFragmentType4
import com.zomato.android.zmediakit.photos.photos.view.PhotoLayoutListener
import com.zomato.android.zmediakit.photos.photos.view.PhotoViewHolder
import com.zomato.android.zmediakit.photos.photos.view.ScaleGestureListener
import com.zomato.android.zmediakit.utils.MediaViewUtils
import com.zomato.android.zmediakit.video.view.ZomatoVideoPlayerView
import com.zomato.cartkit.basecart.BaseCartFragment
import com.zomato.cartkit.genericcartV2.GenericCartFragment
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.android.activities.phoneverification.BasePhoneVerificationFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.lib.utils.ViewUtils2
import payments.zomato.paymentkit.common.PaymentsFragmentHelper

/**
 * Runs one of several deferred tracking or UI actions on [target], chosen by [kind].
 */
class ActionRunnable(val target: Any, val kind: Int) : Runnable {
    /**
     * Each branch reads target's state at the moment run is called, so the outcome depends on when
     * the runnable executes, not on when it was built.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val metrics = target as LocationMetrics
                // Serialization and sending both sit inside the try, so any Throwable from either
                // goes to Jumbo.logException instead of escaping run; codes 1 and 2 follow the
                // same pattern.
                try {
                    // Only the location serializer also receives Jumbo.tracker; the login and AR
                    // serializers take just the metrics.
                    Jumbo.sendEvent("app_location_metrics", null, JumboHelper.serializeLocationMetrics(metrics, Jumbo.tracker))
                } catch (e: Throwable) {
                    Jumbo.logException(e)
                }
            }
            1 -> {
                val metrics = target as OTPLoginMetrics
                try {
                    Jumbo.sendEvent("app_login_metrics", null, JumboHelper.serializeOtpLoginMetrics(metrics))
                } catch (e: Throwable) {
                    Jumbo.logException(e)
                }
            }
            2 -> {
                val metrics = target as MenuARMetrics
                try {
                    Jumbo.sendEvent("ar_menu", null, JumboHelper.serializeMenuArMetrics(metrics))
                } catch (e: Throwable) {
                    Jumbo.logException(e)
                }
            }
            3 -> {
                val fragment = target as TipsCartBottomSheet
                // Passes the sheet's child fragment manager and the no_cvv_flow_container id to
                // the payments helper for that container.
                PaymentsFragmentHelper.handleFragmentContainer(fragment, fragment.childFragmentManager, R.id.no_cvv_flow_container)
            }
            4 -> (target as DineButtonOptionsSingleSelectView).loaderView.visibility = View.GONE
            5 -> {
                val fragment = target as DinePaymentStatusFragment
                val lottieView = fragment.topContainerLottieView
                // Old listeners are removed first, so repeated runs do not stack several
                // SnippetButtonHelper listeners on the same animation.
                lottieView.removeAllAnimatorListeners()
                lottieView.addAnimatorListener(SnippetButtonHelper(fragment))
                lottieView.playAnimation()
            }
            6 -> BounceBackManagerImpl.loadCarouselsInTray(target as BounceBackManagerImpl)
            7 -> {
                val viewHolder = target as MenuItemCarouselVH
                val carouselData = viewHolder.carouselData
                if (carouselData != null) {
                    // Move to the next carousel item, wrapping around to the first one
                    var position = 0
                    // Example: with 3 items and current position 2, nextPosition is 3, which is
                    // not below 3, so position stays 0 and the pager animates back to the first
                    // item.
                    val nextPosition = carouselData.carouselCurrentPosition + 1
                    if (nextPosition < viewHolder.carouselItems.size) {
                        position = nextPosition
                    }
                    viewHolder.viewPager.setCurrentItem(position, true)
                    // The stored position is updated after the pager moves, so the next run starts
                    // from the item now shown.
                    viewHolder.carouselData?.carouselCurrentPosition = position
                    viewHolder.onCarouselPositionChanged()
                }
            }
            8 -> {
                val viewHolder = target as SuperHitCarouselVH
                val viewPager = viewHolder.viewPager
                if (viewPager != null) {
                    // The last index is the adapter count minus one, and a missing adapter counts
                    // as 0; example: with count 4, current item 3 gives 0 and current item 1 gives
                    // 2.
                    val nextItem = if (viewPager.currentItem == (viewPager.adapter?.count ?: 0) - 1) {
                        0
                    } else {
                        viewPager.currentItem + 1
                    }
                    // Wrapping to the first page resets the indicator, flags the wrap on the view
                    // holder and jumps without animation; any other step uses the plain
                    // currentItem setter.
                    if (nextItem == 0) {
                        viewHolder.pagerIndicator?.reset()
                        viewHolder.isWrappingAround = true
                        viewPager.setCurrentItem(nextItem, false)
                    } else {
                        viewPager.currentItem = nextItem
                    }
                }
            }
            9 -> (target as MediaShowCaseFragment).everydayCookImage.visibility = View.GONE
            10 -> {
                val fragment: BasePhoneVerificationFragment = target as CheckPhoneVerificationFragment
                (fragment.hostContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(fragment.phoneInput, InputMethodManager.SHOW_FORCED)
            }
            11 -> {
                val fragment = target as OrderSchedulingTabFragment
                val adapter = fragment.adapter
                // New slots are appended after whatever the adapter already holds, starting at an
                // index equal to its current size.
                val size = adapter.items.size
                val items = fragment.timeSlotItems
                adapter.insertItems(size, items)
                // Snapping, scrolling to the selected slot and the selection callback happen only
                // when there are at least two slots; a single slot is just inserted.
                if (items.size > 1) {
                    fragment.snapHelper.attachToRecyclerView(fragment.rvTimeSlots)
                    val selectedPosition = fragment.selectedPosition
                    fragment.rvTimeSlots.scrollToPosition(selectedPosition)
                    fragment.onTimeSlotSelected.invoke(selectedPosition, fragment.selectedSlotId)
                }
                // Both fade-ins run in every case: 300 ms for the list and 200 ms for the
                // selected-item background.
                AnimatorUtil.getFadeInAnimator(fragment.rvTimeSlots, 300L).start()
                AnimatorUtil.getFadeInAnimator(fragment.selectedItemBgView, 200L).start()
            }
            12 -> {
                val fragment = target as POCFragment
                val recyclerView = fragment.recyclerView
                val topPadding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                // The footer's measuredHeight is 0 until the footer has been measured, so the
                // bottom padding matches the footer only as it stands when run is called; the top
                // padding is the sushi_spacing_extra dimension in pixels.
                recyclerView.setPadding(0, topPadding, 0, fragment.footerContainer.measuredHeight)
            }
            13 -> {
                val fragment = target as FilterV14Fragment
                // Cap the sheet height at the fragment's maximum
                val height: Int? = if ((fragment.contentView?.height ?: 0) > fragment.computeMaxHeight()) {
                    fragment.computeMaxHeight()
                } else {
                    fragment.contentView?.height
                }
                // Example: a 900 px content view with a maximum of 700 gives 700, and a 500 px
                // view stays 500; with no content view and a non-negative maximum, height is null
                // and sizing is skipped.
                if (height != null) {
                    val contentView = fragment.contentView
                    if (contentView != null) {
                        // The peek height is set on the behavior of the content view's parent, so
                        // that parent must carry a BottomSheetBehavior, and the change is not
                        // animated.
                        BottomSheetBehavior.from(contentView.parent as View).setPeekHeight(height, false)
                    }
                    ViewUtils.setViewHeight(height, fragment.contentView)
                }
                // Both offsets are applied even when no height was set.
                fragment.recyclerView?.let { ViewUtils2.applyOffset(0, it) }
                fragment.footerLayout?.let { ViewUtils2.applyOffset(0, it) }
            }
            14 -> (target as AutoSuggestionTabsFragment).shadowView?.visibility = View.VISIBLE
            15 -> (target as CustomMapView).googleMap?.uiSettings?.setAllGesturesEnabled(true)
            // The layout request goes to the coordinator layout's parent, not to the layout
            // itself.
            16 -> (target as CoordinatorLayout).parent.requestLayout()
            17 -> {
                val activity = target as FullPageAnimationActivity
                // Finishing is skipped when the activity is already finishing or destroyed.
                if (!activity.isFinishing and !activity.isDestroyed) {
                    activity.finish()
                }
            }
            18 -> (target as ReferralScratchCardFragment).isReady = true
            19 -> (target as AnimatorSet).start()
            20 -> {
                val indicator = target as BottomNavigationBarIndicator
                indicator.updateIndicator(indicator.currentIndex, false)
            }
            21 -> {
                val activity = target as ThemeSwitchActivity
                val themeRevealView = activity.themeRevealView
                // With no reveal view nothing happens; the listener is added before start, so it
                // observes the animation from its beginning.
                if (themeRevealView != null) {
                    val listener = ThemeRevealAnimatorListener(activity)
                    themeRevealView.revealAnimator?.addListener(listener)
                    themeRevealView.revealAnimator?.start()
                }
            }
            22 -> {
                val dialog: Dialog = target as AlertDialog
                // dismiss is called only while the dialog is showing.
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }
            // Only the audio capture resource is granted, and only when a pending permission
            // request is held.
            23 -> (target as ZPLWebFragment).permissionRequest?.grant(arrayOf("android.webkit.resource.AUDIO_CAPTURE"))
            24 -> (target as ZStoryFragmentType1).repeatAnimator?.start()
            25 -> {
                val fragment = target as ZStoryFragmentType4
                fragment.repeatAnimator?.start()
                // binding is force-unwrapped, so a null binding throws a NullPointerException
                // after the animator has already started.
                fragment.binding!!.progressBar.setZProgressChangeListener(ZStoryFragmentType4.ProgressListener(fragment))
            }
            26 -> {
                val holder = target as PhotoViewHolder
                // A new scale detector is built on every run and handed to the layout listener,
                // which is attached only when the holder has a view.
                val detector = ScaleGestureDetector(holder.context, ScaleGestureListener(holder))
                val view = holder.view
                if (view != null) {
                    view.viewTreeObserver.addOnGlobalLayoutListener(PhotoLayoutListener(view, holder, detector))
                }
                // The gesture listener is created only when there is a gesture target to receive
                // it.
                if (holder.gestureTarget != null) {
                    holder.gestureListener = holder.GestureListener()
                }
            }
            27 -> {
                val view = target as ZomatoVideoPlayerView
                if (view.viewModel.isPlaying()) {
                    // The play button is only hidden while the video is playing.
                    view.playButton?.let { MediaViewUtils.applyVisibility(View.GONE, it) }
                }
            }
            28 -> {
                val fragment = target as BaseCartFragment
                // A missing footer is reported as a height of 0.
                fragment.onFooterHeightMeasured(fragment.footer?.measuredHeight ?: 0)
            }
            else -> {
                val fragment = target as GenericCartFragment
                val binding = fragment.binding
                val contentView = binding?.contentView
                // When the binding or content view is null, nothing changes, not even the stored
                // footer height.
                if (contentView != null) {
                    // Shift the bottom padding by the change in footer height
                    val previousHeight = fragment.footerHeight
                    // Example: an old footer height of 100, a new one of 160 and bottom padding 40
                    // give padding 100; with no footer the new height is 0, so the padding shrinks
                    // by the old height.
                    fragment.footerHeight = binding.footer?.root?.measuredHeight ?: 0
                    contentView.setPadding(
                        contentView.paddingStart,
                        contentView.paddingTop,
                        contentView.paddingEnd,
                        contentView.paddingBottom + fragment.footerHeight - previousHeight
                    )
                }
            }
        }
    }
}
