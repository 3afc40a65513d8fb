/*
 * Wraps one target object and an integer case number in a Runnable, so that many unrelated
 * deferred actions can share one class. Each call to run() casts the target to the type its case
 * expects and performs that case's action. The pairing of case and target is the caller's job: a
 * mismatch fails at the cast with a ClassCastException, and every case number above 28 falls to
 * the final branch. The class keeps no state of its own beyond its two constructor values. Several
 * branches leave run() early when a value they need is null.
 */
package androidx.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.graphics.Rect
import android.os.RemoteException
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.widget.Toolbar
import androidx.camera.camera2.internal.B
import androidx.camera.camera2.internal.ProcessingCaptureSession
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.VideoCapture
import androidx.camera.core.Y
import androidx.camera.core.impl.DeferrableSurface
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.ComputableLiveData
import androidx.media3.exoplayer.a0
import androidx.media3.exoplayer.drm.DefaultDrmSession
import androidx.media3.exoplayer.source.s
import com.airbnb.lottie.LottieDrawable
import com.application.zomato.R
import com.application.zomato.app.ZomatoApp
import com.application.zomato.brandreferral.view.BrandReferralFragment
import com.application.zomato.npsreview.NpsReviewActivity
import com.application.zomato.phoneverification.view.SwitchRunnable as ViewActionRunnable
import com.application.zomato.pro.common.snippets.assistedBuying.BgColorAnimationListener
import com.application.zomato.pro.common.snippets.assistedBuying.CollapseAnimationListener
import com.application.zomato.pro.common.snippets.assistedBuying.FadeInAnimationListener
import com.application.zomato.pro.common.snippets.assistedBuying.IntroAnimationListener
import com.application.zomato.pro.common.snippets.assistedBuying.MorphAnimationListener
import com.application.zomato.pro.common.snippets.assistedBuying.BgColorUpdateListener
import com.application.zomato.pro.common.snippets.assistedBuying.IconColorUpdateListener
import com.application.zomato.pro.common.snippets.assistedBuying.PillWidthUpdateListener
import com.application.zomato.pro.common.snippets.assistedBuying.SequenceAnimationListener
import com.application.zomato.pro.common.snippets.assistedBuying.SkipAnimationListener
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.application.zomato.search.events.viewModel.EventsAdapter
import com.application.zomato.search.events.viewModel.EventsViewModel
import com.application.zomato.subscription.view.SubscriptionFragment
import com.application.zomato.utils.ProcessStateUtils
import com.appsflyer.AFLogger
import com.appsflyer.internal.AFb1rSDK
import com.appsflyer.internal.AFd1fSDK
import com.appsflyer.internal.AFg1cSDK
import com.appsflyer.internal.AFj1vSDK
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.jumbo2.tables.AppDebugEventsTracking
import com.library.zomato.ordering.events.AppDebugEventsEventName
import com.zomato.android.zcommons.recyclerview.RvItemData
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.logging.CrashLogger as ErrorLogger
import com.zomato.commons.network.Resource
import com.zomato.ui.android.footer.viewmodel.HomeListFooterData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.g0

/**
 * Runs one of several deferred actions on [target], selected by [caseId].
 */
class DispatchRunnable(val target: Any, val caseId: Int) : Runnable {
    /**
     * A single when expression on caseId chooses the action. Each branch casts target unchecked,
     * so the cast is the only type check. A return inside a let lambda leaves run() itself,
     * because let is inline.
     */
    override fun run() {
        when (caseId) {
            // Case 0 invalidates the activity's menu so that it is rebuilt.
            0 -> (target as ComponentActivity).invalidateMenu()
            1 -> j_2.a(target as j_2)
            // Case 2 collapses any expanded action view in the toolbar and does nothing when none
            // is expanded.
            2 -> (target as Toolbar).collapseActionView()
            3 -> (target as androidx.camera.camera2.internal.o).let { it.e(it.l.h) }
            4 -> (target as B.c_2).h.c()
            // Case 5 passes the surface itself as the element to remove from a static member of
            // ProcessingCaptureSession, not to an instance.
            5 -> ProcessingCaptureSession.p.remove(target as DeferrableSurface)
            6 -> (target as Y).e()
            // Case 7 completes the adapter's future with a null value. The reference must already
            // hold a Completer: if it holds null, the cast to a non-null type throws.
            7 -> ((target as AtomicReference<*>).get() as CallbackToFutureAdapter.Completer<Any?>).set(null)
            8 -> (target as SurfaceRequest).e.cancel(true)
            9 -> (target as VideoCapture).let {
                it.t_2.quitSafely()
                it.D()
                // The last call runs only when F_2 is non-null, and only after the two calls above
                // it.
                if (it.F_2 != null) it.E(true)
            }
            10 -> (target as ComputableLiveData<*>).let {
                // Case 10 invalidates the live data's computed value.
                it.invalidate()
            }
            11 -> (target as a0).b()
            12 -> (target as androidx.media3.exoplayer.analytics.r).let {
                val eventTime = it.n()
                it.s(eventTime, 1028, androidx.fragment.app.l_2(eventTime))
                it.f.d()
            }
            13 -> (target as DefaultDrmSession).f(null)
            // Case 14 calls into q only while M is false. q is asserted with !!, so a null q with
            // M false throws NullPointerException.
            14 -> (target as s).let { if (!it.M) it.q!!.f(it) }
            15 -> (target as androidx.room.d_2).let { it.f.execute(it.l) }
            16 -> (target as androidx.room.l_2).let {
                // The lock on m makes the flag change, the call on j and the close of i one step
                // for any thread using the same lock. A null i is skipped.
                synchronized(it.m) {
                    it.h = false
                    it.j.d()
                    it.i?.close()
                }
            }
            17 -> (target as androidx.room.m).let {
                // A RemoteException from the remote call is swallowed. In that case d stays
                // unchanged and b.a is not called, so the failure is silent.
                try {
                    val service = it.f
                    if (service != null) {
                        it.d = service.y3(it.g, it.a)
                        it.b.a(it.e)
                    }
                } catch (ignored: RemoteException) {
                }
            }
            18 -> (target as g0).b(null)
            // Case 19 asks the drawable's callback to redraw it. With no callback attached,
            // nothing happens.
            19 -> (target as LottieDrawable).let { it.callback?.invalidateDrawable(it) }
            // Case 20 sends a debug event describing the foreground state of the application
            // process, as four string values.
            20 -> (target as ZomatoApp).let { app ->
                try {
                    val map = HashMap<String, String>()
                    // This value is the negation of isInForeground. For example, an app that is
                    // not in the foreground yields "true".
                    map["is_app_in_background"] = (!app.isInForeground).toString()
                    map["current_process_foreground_state"] =
                        ProcessStateUtils.isProcessInForeground(app).toString()
                    map["current_lifecycle_state"] = androidx.lifecycle.ProcessLifecycleOwner.get().lifecycle.currentState.toString()
                    // The process importance falls back to -1 when no process info is returned.
                    map["current_process_info"] = (ProcessStateUtils.getProcessInfo(app)?.importance ?: -1).toString()
                    val builder = AppDebugEventsTracking.builder()
                    builder.setEventName(AppDebugEventsEventName.IS_APP_IN_BACKGROUND)
                    builder.payload = map
                    builder.send()
                } catch (e: Throwable) {
                    // Any Throwable from the block is caught and logged, so building or sending
                    // the event cannot escape run().
                    ErrorLogger.logException(e)
                }
            }
            // Case 21 decides whether the referral list scrolls. Scrolling is disabled when every
            // item fits above the puck view.
            21 -> (target as BrandReferralFragment).let { fragment ->
                val gridLayoutManager =
                    (fragment.recyclerView?.layoutManager as? SpanLayoutConfigGridLayoutManager)
                // Without a grid layout manager both positions default to 0. With no items as
                // well, the check below skips everything.
                val visibleFirstPosition = gridLayoutManager?.findFirstVisibleItemPosition() ?: 0
                val visibleLastPosition = gridLayoutManager?.findLastVisibleItemPosition() ?: 0
                val dataCount = fragment.adapter?.items?.size ?: 0
                if (dataCount != 0 || visibleFirstPosition != 0) {
                    var puckState = visibleFirstPosition
                    if (visibleFirstPosition != visibleLastPosition) {
                        val lastViewRect = Rect()
                        // If the last view is not found, its rect stays at zero. A rect bottom of
                        // 0 still counts as above any puck top greater than 0.
                        gridLayoutManager?.findViewByPosition(visibleLastPosition)?.getGlobalVisibleRect(lastViewRect)
                        val puckViewRect = Rect()
                        fragment.puckView?.getGlobalVisibleRect(puckViewRect)
                        // The last visible item counts only when it ends above the puck view
                        if (lastViewRect.bottom < puckViewRect.top) puckState = visibleLastPosition
                    }
                    // Example: with 5 items, first visible 2 and last visible 4, a last bottom of
                    // 800 above a puck top of 900 gives puckState 4, and 5 <= 5 disables
                    // scrolling. A bottom of 950 leaves puckState 2, and 5 <= 3 keeps scrolling
                    // on.
                    if (dataCount <= puckState + 1) {
                        fragment.setScrollEnabled(false)
                        (fragment.headerView?.layoutParams as? AppBarLayout.LayoutParams)?.let {
                            // The header params scroll only when not everything fits. They
                            // are reassigned so the change is applied.
                            it.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
                            fragment.headerView?.layoutParams = it
                        }
                    } else {
                        fragment.setScrollEnabled(true)
                        (fragment.headerView?.layoutParams as? AppBarLayout.LayoutParams)?.let {
                            // With these flags the header scrolls off as the list scrolls, until
                            // it reaches its collapsed height.
                            it.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                            fragment.headerView?.layoutParams = it
                        }
                    }
                }
            }
            // Case 22 reveals the review screen's content view.
            22 -> (target as NpsReviewActivity).binding.contentView.setVisibility(View.VISIBLE)
            // Case 23 builds and starts the assisted-buying pill animation. It first shows the
            // pill, then morphs it, and may later collapse it.
            23 -> (target as ProPlanPageV2Fragment).let { fragment ->
                fragment.assistedBuyingShown = true
                // The shown flag is set before these null checks, so it is true even when the
                // function returns here and nothing animates.
                val snippet = fragment.assistedBuyingSnippet ?: return
                val data = snippet.data ?: return
                // Only an explicit false stops the animation. A null shouldShow lets it proceed.
                if (data.shouldShow == false) return
                val collapsedFrame = snippet.collapsedFrame ?: return
                val currentPillView = snippet.currentPillView ?: return
                val parentGroup = snippet.parentGroup ?: return
                // The intro moves the pill frame up by collapsedSize and the parent group up by
                // half its height. Example: with collapsedSize 48 and height 121, the offsets are
                // -48 and -60, because the halving is integer division.
                val translateYPills = ObjectAnimator.ofFloat(
                    collapsedFrame,
                    "translationY",
                    -snippet.collapsedSize.toFloat()
                )
                val translateYFrame = ObjectAnimator.ofFloat(
                    parentGroup,
                    "translationY",
                    -(snippet.parentGroupHeight / 2).toFloat()
                )
                val collapsedFrameFadeIn =
                    ObjectAnimator.ofFloat(collapsedFrame, "alpha", 0f, 1f)
                // Drawable alpha is an int from 0 to 255, so it goes through
                // PropertyValuesHolder.ofInt rather than a float animator.
                val collapsedFrameBgFadeIn = ObjectAnimator.ofPropertyValuesHolder(
                    snippet.containerView.background,
                    PropertyValuesHolder.ofInt("alpha", 0, 255)
                )
                val collapsedPillSet = AnimatorSet()
                collapsedPillSet.addListener(IntroAnimationListener(snippet))
                collapsedPillSet.playTogether(
                    translateYPills,
                    translateYFrame,
                    collapsedFrameFadeIn,
                    collapsedFrameBgFadeIn
                )
                collapsedPillSet.setDuration(500L)
                collapsedPillSet.interpolator = FastOutSlowInInterpolator()
                val collopasedPillBgExpansion = snippet.createBgExpansionAnimator()
                val collopasedPillBgContraction = snippet.createBgContractionAnimator()
                val finalCollopasedWidth = snippet.finalWidth
                // The pill width grows from collapsedSize to finalWidth. PillWidthUpdateListener
                // receives each intermediate value.
                val pillExpansion =
                    ValueAnimator.ofInt(snippet.collapsedSize, finalCollopasedWidth).apply {
                        addUpdateListener(
                            PillWidthUpdateListener(
                                snippet,
                            )
                        )
                    }
                val pillFadeIn = ObjectAnimator.ofFloat(currentPillView, "alpha", 0f, 1f)
                val morphingAnimSet = AnimatorSet()
                morphingAnimSet.playTogether(
                    collopasedPillBgExpansion,
                    collopasedPillBgContraction,
                    pillExpansion,
                    pillFadeIn
                )
                morphingAnimSet.setDuration(900L)
                val collapsedPillBgFadeIn =
                    ObjectAnimator.ofFloat(snippet.collapsedPillBgView, "alpha", 0f, 1f)
                val collapsedIconFadeIn =
                    ObjectAnimator.ofFloat(snippet.collapsedIconView, "alpha", 0f, 1f)
                val collapsedCardAnim = AnimatorSet()
                collapsedCardAnim.playTogether(collapsedPillBgFadeIn, collapsedIconFadeIn)
                collapsedCardAnim.setDuration(500L)
                val expansionMorphingSet = AnimatorSet()
                expansionMorphingSet.addListener(MorphAnimationListener(snippet))
                expansionMorphingSet.play(morphingAnimSet)
                // The card fade starts 700 ms after the morph begins, overlapping its last 200 ms.
                // The expansion set therefore lasts 1200 ms.
                expansionMorphingSet.play(collapsedCardAnim).after(700L)
                // An interpolator set on an AnimatorSet is applied to every child animation.
                expansionMorphingSet.interpolator = AccelerateDecelerateInterpolator()
                val pillY = finalCollopasedWidth.toFloat() / 2
                // pillY is half the final width and is used horizontally. Example: with width 200,
                // collapsedSize 48 and offset 16, cardX is 100 - 24 + 16 = 92, and the card
                // translation below is 200 - 48 + 16 = 168.
                val cardX = pillY - (snippet.collapsedSize / 2) + snippet.horizontalOffset
                val collapsedPillTranslationX =
                    ObjectAnimator.ofFloat(collapsedFrame, "translationX", cardX)
                val collapsedFrameTranslationX =
                    ObjectAnimator.ofFloat(parentGroup, "translationX", cardX)
                val cardTranslationX =
                    ObjectAnimator.ofFloat(
                        currentPillView, "translationX",
                        finalCollopasedWidth.toFloat() - snippet.collapsedSize + snippet.horizontalOffset
                    )
                val collapsedPillFadeOut =
                    ObjectAnimator.ofFloat(currentPillView, "alpha", 1f, 0f)
                val collapseFrameBgFadeOut = ObjectAnimator.ofPropertyValuesHolder(
                    snippet.containerView.background,
                    PropertyValuesHolder.ofInt("alpha", 255, 0)
                )

                val parentGroupBgFadeIn = ObjectAnimator.ofPropertyValuesHolder(
                    parentGroup.background,
                    PropertyValuesHolder.ofInt("alpha", 0, 255)
                )
                // The frame background moves in ARGB space from the expanded color to the
                // collapsed color. Absent colors default to white and red.
                val collapsedFrameBgColor = ValueAnimator.ofArgb(
                    ZColorData.Companion.create(
                        snippet.data?.floatingPillWidget?.expandedConfig?.bgColor1,
                        defaultColorRes = R.color.sushi_white
                    ).getColor(snippet.containerView.context),
                    ZColorData.Companion.create(
                        snippet.data?.floatingPillWidget?.collapsedConfig?.bgColor1,
                        defaultColorRes = R.color.sushi_red_500
                    ).getColor(snippet.containerView.context)
                )
                collapsedFrameBgColor.addListener(BgColorAnimationListener(snippet))
                collapsedFrameBgColor.addUpdateListener(BgColorUpdateListener(snippet))
                // The icon color animates the other way, from red by default to white by default.
                val collapsedPillIconColor = ValueAnimator.ofArgb(
                    ZColorData.Companion.create(
                        snippet.data?.floatingPillWidget?.icon?.colorData,
                        defaultColorRes = R.color.sushi_red_500
                    ).getColor(snippet.containerView.context),
                    ZColorData.Companion.create(
                        snippet.data?.floatingPillWidget?.collapsedConfig?.iconColor,
                        defaultColorRes = R.color.sushi_white
                    ).getColor(snippet.containerView.context)
                )
                collapsedPillIconColor.addUpdateListener(IconColorUpdateListener(snippet))
                val collapsedExpandedFrameAnimSet = AnimatorSet()
                collapsedExpandedFrameAnimSet.addListener(CollapseAnimationListener(snippet))
                collapsedExpandedFrameAnimSet.playTogether(
                    collapsedPillTranslationX,
                    collapsedFrameBgColor,
                    collapsedPillIconColor,
                    collapsedFrameTranslationX,
                    parentGroupBgFadeIn,
                    cardTranslationX,
                    collapsedPillFadeOut,
                    collapseFrameBgFadeOut
                )
                collapsedExpandedFrameAnimSet.setDuration(400L)
                collapsedExpandedFrameAnimSet.interpolator =
                    AccelerateDecelerateInterpolator()
                val animSet = AnimatorSet()
                // Intro then expansion: 500 ms plus 1200 ms, so animSet ends at 1700 ms.
                animSet.playSequentially(collapsedPillSet, expansionMorphingSet)
                val animSequence = AnimatorSet()
                // The collapse waits for animSet to end and also for a timed delay. With the
                // default hold of 3000, the delay is 500 + 900 + 3000 = 4400 ms, which is later
                // than the 1700 ms end.
                animSequence.play(collapsedExpandedFrameAnimSet)
                    .after(animSet)
                    .after(collapsedPillSet.duration + morphingAnimSet.duration + (snippet.data?.animationHoldTime
                        ?: 3000L))
                // When the stored checksum equals the snippet's checksum, the shortened path runs.
                // Otherwise the full sequence runs.
                if (BasePreferencesManager.getString(
                        "zpro_assisted_buying_checksum",
                        ""
                    ) == snippet.data?.checksum
                ) {
                    val cardLayoutParams = currentPillView.getLayoutParams()
                    // The card gets its final width at once, since this path has no width
                    // animation. The params are reassigned so the change takes effect.
                    cardLayoutParams.width = finalCollopasedWidth
                    currentPillView.setLayoutParams(cardLayoutParams)
                    val skipTranslateYPills = ObjectAnimator.ofFloat(
                        collapsedFrame,
                        "translationY",
                        -snippet.collapsedSize.toFloat()
                    )
                    val skipTranslateYFrame = ObjectAnimator.ofFloat(
                        parentGroup,
                        "translationY",
                        -(snippet.parentGroupHeight / 2).toFloat()
                    )
                    val skipPillBgExpansion = snippet.createBgExpansionAnimator()
                    val skipPillBgContraction = snippet.createBgContractionAnimator()
                    val skipCollapsedAnimSet = AnimatorSet()
                    skipCollapsedAnimSet.playTogether(
                        skipTranslateYPills,
                        skipPillBgExpansion,
                        skipPillBgContraction,
                        skipTranslateYFrame
                    )
                    // A zero duration applies the collapsed positions and background states
                    // instantly.
                    skipCollapsedAnimSet.setDuration(0L)
                    val frameFadeIn = ObjectAnimator.ofFloat(snippet.containerView, "alpha", 0f, 1f)
                    val frameFadeInBgColor = ObjectAnimator.ofPropertyValuesHolder(
                        snippet.containerView.background,
                        PropertyValuesHolder.ofInt("alpha", 0, 255)
                    )
                    val frameFadeInAnimSet = AnimatorSet()
                    frameFadeInAnimSet.addListener(FadeInAnimationListener(snippet))
                    frameFadeInAnimSet.playTogether(frameFadeIn, frameFadeInBgColor)
                    frameFadeInAnimSet.setDuration(900L)
                    frameFadeInAnimSet.interpolator = AccelerateDecelerateInterpolator()
                    val skipExpandedAnimSet = AnimatorSet()
                    // The fade-in starts only after the instant set ends.
                    skipExpandedAnimSet.play(frameFadeInAnimSet)
                        .after(skipCollapsedAnimSet)
                    if (snippet.data?.shouldCollapse == true) {
                        // The collapse reuses the set built above. It starts after the fade ends
                        // and after a 900 + hold delay, which is 3900 ms with the default hold.
                        skipExpandedAnimSet.play(collapsedExpandedFrameAnimSet)
                            .after(frameFadeInAnimSet)
                            .after(frameFadeInAnimSet.duration + (snippet.data?.animationHoldTime
                                ?: 3000L))
                    }
                    // The set is stored on the snippet before it starts.
                    snippet.animatorSet = skipExpandedAnimSet
                    skipExpandedAnimSet.addListener(SkipAnimationListener(snippet))
                    skipExpandedAnimSet.start()
                } else {
                    // Only shouldCollapse == true adds the collapse step. Null or false plays just
                    // the intro and the expansion.
                    snippet.animatorSet = if (snippet.data?.shouldCollapse == true) {
                        animSequence
                    } else {
                        animSet
                    }
                    snippet.animatorSet?.let {
                        it.addListener(SequenceAnimationListener(snippet))
                        it.start()
                    }
                }
            }
            // Case 24 runs when the events list needs more data. It either loads another page or
            // appends a footer.
            24 -> (target as EventsViewModel).let { viewModel ->
                val repository = viewModel.repository ?: return
                // A live data value of null is treated as SUCCESS.
                val status = repository.eventsLiveData.value?.status ?: Resource.Status.SUCCESS
                if (status == Resource.Status.SUCCESS) {
                    repository.getEventCollectionData()?.hasMore
                    val eventsCollection = repository.getEventCollectionData()
                    // When hasMore is 1, the next page is requested and run() returns, so no
                    // footer is added yet.
                    if (eventsCollection?.hasMore == 1) {
                        repository.loadMore()
                        return
                    }
                    val events = repository.getEventCollectionData()?.events
                    if (!events.isNullOrEmpty()) {
                        val adapter = viewModel.getAdapter() as EventsAdapter
                        // The last item is cast unchecked to RvItemData, so a list holding any
                        // other type fails here.
                        val lastItem =
                            if (adapter.items.isEmpty()) null
                            else adapter.items[adapter.items.size - 1] as RvItemData
                        // The footer is appended at the end unless the last item's type is 999.
                        // Example: with 10 items and a last type of 3, a footer is added at index
                        // 10.
                        if (lastItem == null || lastItem.type != 999) {
                            adapter.addItem(
                                adapter.items.size,
                                HomeListFooterData(
                                    ResourceUtils.getString(R.string.app_home_disclaimer),
                                    ResourceUtils.getString(R.string.app_home_disclaimer_url),
                                    ResourceUtils.getString(R.string.app_advertising_policy)
                                )
                            )
                        }
                    }
                }
            }
            // Case 25 acts only while the fragment is added and its activity is neither finishing
            // nor destroyed.
            25 -> (target as SubscriptionFragment).let { fragment ->
                (if (fragment.isAdded) fragment else null)?.activity
                    ?.takeIf { !it.isFinishing && !it.isDestroyed }
                    ?.let {
                        // A further runnable is posted to the root view with case 5. When rootView
                        // is null, nothing is posted.
                        fragment.rootView?.post(ViewActionRunnable(fragment, 5))
                    }
            }
            // Cases 26 to 28 and the default branch pass the target to static methods. The default
            // branch handles every case number above 28.
            26 -> AFLogger.b(target as Array<AFg1cSDK>)
            27 -> AFb1rSDK.e(target as AFd1fSDK)
            28 -> AFb1rSDK.b(target as AFb1rSDK)
            else -> AFj1vSDK.c(target as AFj1vSDK)
        }
    }
}
