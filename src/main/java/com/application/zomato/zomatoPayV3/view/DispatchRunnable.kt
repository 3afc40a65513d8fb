/*
 * Packs many small tasks into one Runnable: caseId picks a branch of run(), and that branch casts
 * target to the type it expects before acting on it. Whoever builds an instance must pair each
 * caseId with a matching target, because nothing checks the pair until run() casts and throws
 * ClassCastException on a mismatch. Branches cover hiding and removing views or fragments, sending
 * tracking records through Jumbo, stream, media and renderable callbacks, and callback lists;
 * several delegate to private helpers. Branch 18 builds a further instance with caseId 17 on the
 * same stream, which later runs doDrain.
 */
package com.application.zomato.zomatoPayV3.view

import android.view.View
import android.widget.FrameLayout

import com.application.zomato.R
import com.appsflyer.AFLogger
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.StickyHeaderOverlay
import com.clevertap.android.sdk.Utils
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.exoplayer2.drm.DrmSession
import com.google.android.exoplayer2.source.ads.AdsLoader
import com.google.android.exoplayer2.source.ads.AdsMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.ar.sceneform.rendering.ViewRenderable
import com.google.ar.sceneform.utilities.AndroidPreconditions
import com.google.firebase.firestore.remote.Stream
import com.google.firebase.firestore.util.Logger
import com.google.firebase.messaging.D
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboHelper
import com.library.zomato.jumbo2.tables.AppDebugEventsTracking
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics
import com.library.zomato.jumbo2.tables.MenuFabRailTracking
import com.library.zomato.jumbo2.tables.NotificationTracking
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentActivity
import com.library.zomato.ordering.dine.commons.snippets.suborderOptions.DineButtonOptionsSingleSelectView
import com.library.zomato.ordering.home.bounceback.BounceBackManagerImpl
import com.library.zomato.ordering.leaderboard.LeaderBoardFragment
import com.library.zomato.ordering.menucart.gold.data.GoldActionData
import com.library.zomato.ordering.menucart.gold.views.GoldFabView
import com.zomato.commons.helpers.ListHelper
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment

import java.io.Closeable
import java.io.IOException
import java.util.logging.Level

import payments.zomato.paymentkit.common.NoCvvFlowHelper

// Runnable whose work is selected by caseId and performed on target.
class DispatchRunnable : Runnable {
    /**
     * Declared as Any, so its real type is checked only by the cast inside run().
     */
    val target: Any
    /**
     * Values 0 to 28 each have a branch; any other value, negative included, falls to the
     * GoldFabView branch.
     */
    val caseId: Int

    /**
     * Builds an instance for branch 8 with mediaSource as target; only mediaSource is kept.
     */
    constructor(mediaSource: AdsMediaSource, componentListener: AdsLoader.EventListener) : this(mediaSource, 8) {}

    /**
     * No check here ties caseId to the type of target.
     */
    constructor(target: Any, caseId: Int) {
        this.target = target
        this.caseId = caseId
    }

    /**
     * Covers the unchecked cast of target to a function type in branch 1.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (caseId) {
            28 -> {
                val leaderBoardFragment = target as LeaderBoardFragment
                // Measures only while the stored height is below 1.0f, so a real height is cached
                // once found; a null anywhere in the binding chain stores 1.0f, which also stops
                // later measuring, while a measured height of 0 stays at 0.0f and is measured
                // again on the next run.
                if (leaderBoardFragment.bottomContainerHeight < 1.0f) {
                    leaderBoardFragment.bottomContainerHeight =
                        leaderBoardFragment.binding?.llUserInfo?.llBottomContainer?.flUserBottomContainer?.height?.toFloat()
                            ?: 1.0f
                }
            }
            27 -> BounceBackManagerImpl.doOnDirectionsClicked(target as BounceBackManagerImpl)
            26 -> doOnViewBound0()
            25 -> {
                val postOrderPaymentActivity = target as PostOrderPaymentActivity
                val supportFragmentManager = postOrderPaymentActivity.supportFragmentManager
                // A finishing or destroyed activity is treated as absent, so no fragment work is
                // done on it; `and` evaluates both checks without short-circuiting.
                val activity =
                    if (!postOrderPaymentActivity.isFinishing and !postOrderPaymentActivity.isDestroyed) postOrderPaymentActivity else null
                if (activity != null) {
                    val fragment = supportFragmentManager.findFragmentByTag("NoCvvFragment")
                    if (fragment != null) {
                        // The container is hidden before the fragment is removed; a missing
                        // container does not stop the removal.
                        val view: View? = activity.findViewById<FrameLayout>(R.id.no_cvv_flow_container)
                        if (view != null) {
                            view.visibility = View.GONE
                        }
                        val transaction = supportFragmentManager.beginTransaction()
                        transaction.remove(fragment)
                        // commitAllowingStateLoss lets the removal go through even after the
                        // activity has saved its state, accepting that the change may be lost on
                        // restore.
                        transaction.commitAllowingStateLoss()
                    }
                }
            }
            // Branches 21 to 24 share one shape: cast target to a tracking record, serialize it
            // under its event name, send it through Jumbo, and pass any Throwable to
            // Jumbo.logException so the failure stays inside run().
            24 -> {
                val appDebugEventsTracking = target as AppDebugEventsTracking
                try {
                    Jumbo.sendEvent("app_debug_events", null, AppDebugEventsTracking.serialize(appDebugEventsTracking))
                } catch (e: Throwable) {
                    Jumbo.logException(e)
                }
            }
            23 -> {
                val notificationTracking = target as NotificationTracking
                try {
                    Jumbo.sendEvent("app_notification_events", null, JumboHelper.serializeNotificationTracking(notificationTracking))
                } catch (e: Throwable) {
                    Jumbo.logException(e)
                }
            }
            22 -> {
                val appOrderTransactionMetrics = target as AppOrderTransactionMetrics
                try {
                    // Unlike the other tracking branches, this serializer also receives
                    // Jumbo.tracker.
                    Jumbo.sendEvent(
                        "app_order_transaction_metrics",
                        null,
                        JumboHelper.serializeAppOrderTransactionMetrics(appOrderTransactionMetrics, Jumbo.tracker)
                    )
                } catch (e: Throwable) {
                    Jumbo.logException(e)
                }
            }
            21 -> {
                val menuFabRailTracking = target as MenuFabRailTracking
                try {
                    Jumbo.sendEvent("menu_fab_rail", null, JumboHelper.serializeMenuFabRailTracking(menuFabRailTracking))
                } catch (e: Throwable) {
                    Jumbo.logException(e)
                }
            }
            20 -> doOnViewBound()
            19 -> (target as com.google.firebase.installations.c_2).c()
            18 -> {
                val stream = (target as com.google.firebase.firestore.remote.a_2.c_2).`this$0`
                // Logs the stream's identity hash formatted as hex by %x.
                Logger.a(stream.javaClass.simpleName, "(%x) Stream is open", System.identityHashCode(stream))
                // The state becomes Open before the follow-up call on m_2 and before any
                // healthy-marking task is created.
                stream.i = Stream.State.Open
                stream.m_2.e()
                // Only one healthy-marking task is created while a_5 is null; once the returned
                // value is stored in a_5, later passes skip this block.
                if (stream.a_5 == null) {
                    // Marks the stream healthy once the delay has passed.
                    val markHealthy = DispatchRunnable(stream, 17)
                    val delay = com.google.firebase.firestore.remote.a_2.q
                    stream.a_5 = stream.f.a(stream.h, delay, markHealthy)
                }
            }
            17 -> doDrain()
            16 -> (target as com.google.firebase.firestore.local.g_2).b.start()
            15 -> close()
            14 -> doOnViewBound1()
            13 -> EditTextListener()
            12 -> focusSearch()
            11 -> sendKeepAliveRequest()
            10 -> (target as com.google.android.exoplayer2.source.hls.k_2).B()
            9 -> HttpDataSourceFactory()
            8 -> {
                target as AdsMediaSource
                // Always fails for this target.
                throw NullPointerException()
            }
            7 -> {
                val watcher = (target as com.google.android.exoplayer2.scheduler.a_2.c_2).`this$0`
                // watcher.a() runs only when g is set and f has bit 0 or bit 1 on; f = 4 gives 4
                // and 3 = 0 and skips, while f = 2 gives 2 and 3 = 2 and runs.
                if (watcher.g != null && (watcher.f and 3) != 0) {
                    watcher.a()
                }
            }
            6 -> subSessionReleased()
            5 -> doOnViewBound2()
            4 -> {
                val observer = target as com.facebook.appevents.suggestedevents.e_2
                // The body is skipped once CrashShieldHandler reports this class as crashing; the
                // inner catch swallows Exceptions, so only other Throwables, such as Errors, reach
                // CrashShieldHandler.a.
                if (!CrashShieldHandler.isObjectCrashing(com.facebook.appevents.suggestedevents.e_2::class.java)) {
                    try {
                        try {
                            val rootView = com.facebook.appevents.internal.b_2.b(observer.a.get())
                            val activity = observer.a.get()
                            // Root view and activity come from two separate reads of
                            // observer.a.get(), and the walk runs only when both are non-null.
                            if (rootView != null && activity != null) {
                                for (view in com.facebook.appevents.suggestedevents.c_2.a(rootView)) {
                                    if (com.facebook.appevents.codeless.internal.b_2.b(view)) {
                                        continue
                                    }
                                    val text = com.facebook.appevents.suggestedevents.c_2.d(view)
                                    // Only text of 1 to 300 characters is passed on; empty text is
                                    // skipped, and so is a 301-character label.
                                    if (text.length > 0 && text.length <= 300) {
                                        val localClassName = activity.localClassName
                                        com.facebook.appevents.suggestedevents.f_2.a_2.b(view, rootView, localClassName)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // Errors while walking the views are ignored.
                        }
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(
                            com.facebook.appevents.suggestedevents.e_2::class.java,
                            e
                        )
                    }
                }
            }
            3 -> {
                val variables = target as com.clevertap.android.sdk.variables.a_2
                // Each list is looped under a lock on itself so threads that lock it cannot change
                // it mid-loop; list b is kept, while list c is cleared after its callbacks run, so
                // those run only once.
                synchronized(variables.b) {
                    for (callback in variables.b) {
                        Utils.j(callback)
                    }
                }
                synchronized(variables.c) {
                    for (callback in variables.c) {
                        Utils.j(callback)
                    }
                    variables.c.clear()
                }
            }
            2 -> StickyHeaderOverlay.realignCurrentlyIntersectingAndNewSticky(target as StickyHeaderOverlay)
            1 -> AFLogger.a(target as (Any?) -> Unit)
            0 -> {
                // Uses the fragment's child fragment manager and the same container id that branch
                // 25 hides.
                val fragment = target as ZomatoPayV3CartFragment
                val childFragmentManager = fragment.childFragmentManager
                NoCvvFlowHelper.setUp(fragment, childFragmentManager, R.id.no_cvv_flow_container)
            }
            else -> {
                // Every unmatched caseId lands here, so target must be a GoldFabView; nothing is
                // sent when actionListener is null.
                val goldFabView = target as GoldFabView
                val listener = goldFabView.actionListener
                if (listener != null) {
                    listener.onGoldActionButtonClicked(
                        GoldActionData(goldFabView.fabData?.clickAction, 0, ListHelper.getSize(goldFabView.items))
                    )
                }
            }
        }
    }

    private fun doOnViewBound0() {
        (target as DineButtonOptionsSingleSelectView).loaderView.visibility = View.GONE
    }

    private fun sendKeepAliveRequest() {
        com.google.android.exoplayer2.source.rtsp.j_2.n(target as com.google.android.exoplayer2.source.rtsp.j_2)
    }

    private fun HttpDataSourceFactory() {
        (target as DashMediaSource).e()
    }

    private fun subSessionReleased() {
        (target as DrmSession).release(null)
    }

    private fun focusSearch() {
        (target as com.google.android.exoplayer2.ui.i_2).m()
    }

    private fun EditTextListener() {
        (target as com.google.android.exoplayer2.ui.n).m.start()
    }

    /**
     * Runs as branch 17; Healthy is set only when stream.c() returns true, otherwise the state is
     * left unchanged.
     */
    private fun doDrain() {
        val stream = target as com.google.firebase.firestore.remote.a_2
        if (stream.c()) {
            stream.i = Stream.State.Healthy
        }
    }

    /**
     * Backs branch 15 for any Closeable target.
     */
    private fun close() {
        val closeable = target as Closeable
        try {
            closeable.close()
        } catch (e: IOException) {
            // IOException and RuntimeException from close() are both logged at WARNING under the
            // ClosingFuture logger name and swallowed; any other Throwable still propagates.
            java.util.logging.Logger.getLogger("com.google.common.util.concurrent.ClosingFuture").log(Level.WARNING, "thrown by close()", e)
        } catch (e: RuntimeException) {
            java.util.logging.Logger.getLogger("com.google.common.util.concurrent.ClosingFuture").log(Level.WARNING, "thrown by close()", e)
        }
    }

    /**
     * AndroidPreconditions.a() runs before k is touched; when k is set, r is removed from k.a.f
     * and k is cleared, so a second run does nothing.
     */
    private fun doOnViewBound1() {
        val renderable = target as ViewRenderable
        AndroidPreconditions.a()
        val renderView = renderable.k
        if (renderView != null) {
            renderView.a.f.remove(renderable.r)
            renderable.k = null
        }
    }

    private fun doOnViewBound2() {
        // Only checks the target's type; there is nothing else to run.
        target as FetchedAppSettingsManager.a_2
    }

    /**
     * Backs branch 20 and ends with trySetResult(null) on request.b.
     */
    private fun doOnViewBound() {
        val request = target as D.a_2
        request.a.action
        request.b.trySetResult(null)
    }
}
