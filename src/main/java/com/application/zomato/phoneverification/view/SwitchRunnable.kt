/*
 * Runs one of many unrelated UI, tracking, media, Firebase and payment tasks, chosen by an integer
 * `type` and carried out on the single `action` object. Each `when` branch casts `action` to the
 * one class that branch expects, so a caller must pair each type code with an object of the
 * matching class or `run` fails with a ClassCastException. No state is kept between runs; each
 * branch only reads and writes the object it is given. Type 20 is the one branch that schedules a
 * new instance of this class, so that work repeats.
 */
package com.application.zomato.phoneverification.view

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.camera.camera2.internal.E
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.application.zomato.R
import com.application.zomato.phoneverification.helper.OtpEventTracker
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.routers.ShortlinkRouter
import com.application.zomato.subscription.view.SubscriptionFragment
import com.application.zomato.qrScanner.domain.QrScannerViewModel
import com.application.zomato.utils.LanguageChangeActivity
import com.appsflyer.AFLogger
import com.appsflyer.internal.AFg1cSDK
import com.calvizo.calvizoCommonsKit.ui.snippets.deliverybg.DeliveryBgSnippetView
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.appevents.codeless.CodelessManager
import com.facebook.internal.AttributionIdentifiers
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.i_2
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.exoplayer2.V
import com.google.android.exoplayer2.source.ads.AdsMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.k_2
import com.google.android.exoplayer2.source.y
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.local.G
import com.google.firebase.firestore.local.j_2
import com.google.firebase.firestore.local.l_2
import com.google.firebase.firestore.model.DocumentKey
import com.google.firebase.firestore.util.AsyncQueue
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.util.Timer
import com.daldelia.quickdelivery.common.custom.ZoomHelper
import com.daldelia.quickdelivery.common.helpers.setupInformationStrip
import com.daldelia.quickdelivery.ui.screens.feed.views.FeedFragment
import com.daldelia.quickdelivery.ui.utils.bindFeedList
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboHelper
import com.library.zomato.jumbo2.tables.LiveOrderTracking
import com.library.zomato.jumbo2.tables.OTPLoginMetrics
import com.library.zomato.jumbo2.tables.PremiumCheckoutTracking
import com.library.zomato.ordering.utils.ZUtil
import com.zomato.android.locationkit.utils.LocationUtils
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationBarHeightProvider
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.paymentskit.PaymentsKitInitializer
import com.zomato.library.paymentskit.models.PaymentsServiceInfo
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.utils.InformationStripCommunicator
import java.util.Locale
import org.json.JSONArray
import payments.zomato.paymentkit.paymentszomato.utils.PaymentsContextUtils
import payments.zomato.paymentkit.wallets.activity.WalletActivity

/**
 * Stores the object to act on and the branch selector that `run` switches on. Codes 0 through 28
 * each have their own branch, and any other value, negatives included, falls to the final `else`,
 * which expects a PremiumCheckoutTracking.
 */
class SwitchRunnable(val action: Any?, val type: Int) : Runnable {

    /**
     * Alternate constructor that takes the type code first, then the target object. The third
     * argument is dropped.
     */
    constructor(type: Int, action: Any?, extra: Any?) : this(action, type)

    override fun run() {
        // Only branch 9 writes this value, where it becomes the stored app-indexing flag. Every
        // other branch leaves it unread.
        var dataAttached = true
        when (type) {
            0 -> {
                val activity = action as OTPVerificationActivity
                // The toolbar title comes from the launching intent when it carries a string under
                // this key. Otherwise it falls back to the localized OTP verification string.
                val stringExtra = activity.getIntent().getStringExtra("PHONE_VERIFICATION_TOOLBAR_TEXT") as? String ?: ResourceUtils.getString(
                    R.string.otp_verification
                )
                // The skip label is bolded through HTML markup. On N and later the HtmlCompat call
                // with legacy mode is used. Older releases take the deprecated single-argument
                // `fromHtml`.
                val skipText = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    HtmlCompat.fromHtml(
                        "<b>" + ResourceUtils.getString(R.string.skip) + "</b>", HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                } else {
                    @Suppress("DEPRECATION")
                    Html.fromHtml("<b>" + ResourceUtils.getString(R.string.skip) + "</b>")
                }
                // Installs the title, the bold skip text and a black tint. Clicks go to an
                // OtpClickDispatcher built from the activity with code 9.
                activity.setUpToolbar(
                    stringExtra,
                    skipText,
                    ResourceUtils.getColor(R.color.sushi_color_black),
                    OtpClickDispatcher(activity,
                        9
                    )
                )
                // Logs an impression of the skip option once the toolbar is set up. All optional
                // event fields are null.
                OtpEventTracker.trackEvent(
                    OtpEventTracker,
                    OTPLoginMetrics.EventName.EVENT_OTP_SKIP_IMPRESSION,
                    null,
                    null,
                    null,
                    null
                )
            }
            1 -> {
                val qrScannerViewModel = action as QrScannerViewModel
                // Clears the view model's `resolving` flag.
                qrScannerViewModel.resolving = false
            }
            2 -> {
                val deepLinkRouter = action as DeepLinkRouter
                // Concatenation turns the user id into a string. For example, an id of 42 becomes
                // "42".
                val userId = "" + ZUtil.getUserId()
                val serviceInfo = PaymentsServiceInfo("DELIVERY", userId)
                val paymentsKit = PaymentsKitInitializer(deepLinkRouter, serviceInfo, false)
                // Falls back to -1 when no city is selected. `getSelectedCity()` is called twice,
                // so the non-null assertion relies on the second call still returning a city.
                val cityId = if (LocationUtils.getSelectedCity() != null) {
                    LocationUtils.getSelectedCity()!!.id
                } else {
                    -1
                }
                // The payments kit is initialized before the wallet screen is launched, so the kit
                // is ready when WalletActivity starts.
                paymentsKit.initialize()
                val context = PaymentsContextUtils.getActivity(deepLinkRouter)
                // With no resolvable activity this branch throws rather than starting the wallet.
                if (context == null) {
                    throw RuntimeException("[CRASH] Activity context not provided")
                } else {
                    // Opens WalletActivity with the city id computed above, for example 5, or -1
                    // when no city is selected. The router is then marked as redirected and
                    // finished, so it leaves the back stack after handing off.
                    val intent = Intent(context, WalletActivity::class.java)
                    intent.putExtra("city_id", cityId)
                    deepLinkRouter.startActivity(intent)
                    deepLinkRouter.hasRedirected = true
                    deepLinkRouter.finish()
                }
            }
            3 -> {
                val shortlinkRouter = action as ShortlinkRouter
                shortlinkRouter.openShortlink()
            }
            4 -> {
                val coordinatorLayout = action as CoordinatorLayout
                // Asks the coordinator layout's parent for a new layout pass.
                coordinatorLayout.parent.requestLayout()
            }
            5 -> {
                val subscriptionFragment = action as SubscriptionFragment
                // Two padding layouts are used. With the bottom navigation shown, the content gets
                // base horizontal padding, no top padding, and bottom padding equal to the bar
                // height. Without it, the footer and content bottom padding depend on the current
                // footer data.
                if (subscriptionFragment.isBottomNavigationShown()) {
                    val fragmentActivity = subscriptionFragment.getActivity()
                    // This padding is applied only when the hosting activity implements
                    // BottomNavigationBarHeightProvider. With any other activity, no padding
                    // changes.
                    val heightProvider = if (fragmentActivity is BottomNavigationBarHeightProvider) {
                        fragmentActivity
                    } else {
                        null
                    }
                    if (heightProvider != null) {
                        val bottomNavHeight = heightProvider.getBottomNavigationBarHeight()
                        subscriptionFragment.contentContainer?.setPadding(
                            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base),
                            ResourceUtils.getDimensionPixelSize(R.dimen.zerodp),
                            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base),
                            bottomNavHeight
                        )
                    }
                } else {
                    // When the footer data has background media, the footer's bottom padding is
                    // zero. Otherwise it uses the extra spacing size.
                    subscriptionFragment.footerContainer?.setPadding(ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base), ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base), ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base), if (subscriptionFragment.viewModel?.footerContentLD?.value?.bgMedia != null) ResourceUtils.getDimensionPixelSize(R.dimen.zerodp) else ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra))
                    // The content's bottom padding is size_100 when a second bottom button exists
                    // and size_40 otherwise. This leaves room for the taller footer.
                    subscriptionFragment.contentContainer?.setPadding(ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base), ResourceUtils.getDimensionPixelSize(R.dimen.zerodp), ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base), if (subscriptionFragment.viewModel?.footerContentLD?.value?.bottomButton2Data != null) ResourceUtils.getDimensionPixelSize(R.dimen.size_100) else ResourceUtils.getDimensionPixelSize(R.dimen.size_40))
                }
            }
            6 -> {
                val resetCityActivity = action as LanguageChangeActivity
                // Resolves the hosting activity through UiUtils and finishes it. Nothing happens
                // when no activity is found.
                val context = UiUtils.getActivityFromView(resetCityActivity)
                context?.finish()
            }
            7 -> {
                // The cast checks only the array's runtime class, hence the suppression.
                @Suppress("UNCHECKED_CAST")
                val sdkEntries = action as Array<AFg1cSDK>
                AFLogger.c(sdkEntries)
            }
            8 -> {
                val snippetView = action as DeliveryBgSnippetView
                // Sizes the center image as a square of half the root layout's height. For
                // example, a root of 400 px gives a 200 by 200 image. Nothing changes when the
                // image has no layout params yet.
                val layoutParams = snippetView.binding.centerImage.getLayoutParams()
                if (null != layoutParams) {
                    val binding = snippetView.binding
                    layoutParams.height = (binding.rootLayout.getHeight()) / 2
                    layoutParams.width = (binding.rootLayout.getHeight()) / 2
                }
            }
            9 -> {
                val applicationId = action as String
                // Returns at once when CrashShieldHandler reports CodelessManager as crashing, so
                // no request is sent.
                if (CrashShieldHandler.isObjectCrashing(CodelessManager::class.java)) {
                    return
                }
                try {
                    val parameters = Bundle()
                    val context = FacebookSdk.getApplicationContext()
                    val identifiers = AttributionIdentifiers.getAttributionIdentifiers(context)
                    // Builds the extinfo array in a fixed order. The order is: device model,
                    // attribution identifier or "", the literal "0", a "1" or "0" flag, and a
                    // locale tag such as "en_US".
                    val extInfoArray = JSONArray()
                    extInfoArray.put(Build.MODEL ?: "")
                    if (identifiers?.a() != null) {
                        extInfoArray.put(identifiers.a())
                    } else {
                        extInfoArray.put("")
                    }
                    extInfoArray.put("0")
                    extInfoArray.put(if (com.facebook.appevents.internal.b_2.c()) "1" else "0")
                    // Prefers the SDK context's locale and falls back to the default one
                    var locale: Locale? = null
                    try {
                        locale = FacebookSdk.getApplicationContext().resources.configuration.locale
                    } catch (e: Exception) {
                    }
                    // When reading the SDK context's configuration throws or yields null, the JVM
                    // default locale is used instead.
                    if (locale == null) {
                        locale = Locale.getDefault()
                    }
                    extInfoArray.put(locale!!.language + "_" + locale.country)
                    val extInfo = extInfoArray.toString()
                    parameters.putString("device_session_id", CodelessManager.a())
                    parameters.putString("extinfo", extInfo)
                    // Locale.US keeps the formatted path the same on every device. For example, id
                    // "123" gives "123/app_indexing_session".
                    val indexingPath = String.format(Locale.US, "%s/app_indexing_session", applicationId)
                    val graphRequest = GraphRequest(null, indexingPath, parameters, HttpMethod.POST, null)
                    // Sends the POST and blocks this thread until the response arrives.
                    val graphResponse = graphRequest.executeAndWait()
                    // A missing JSON body or a missing key both give false, so indexing counts as
                    // enabled only on an explicit true.
                    val optBoolean = graphResponse.jsonObject?.optBoolean("is_app_indexing_enabled", false)
                    val atomicBoolean = CodelessManager.g
                    if (optBoolean != null && optBoolean) {
                        dataAttached = true
                    } else {
                        dataAttached = false
                    }
                    // Stores the result in CodelessManager.g, then acts on the stored value. When
                    // it is true, `c()` is called on field `d` if it is set. When it is false,
                    // field `e` is cleared.
                    atomicBoolean.set(dataAttached)
                    if (atomicBoolean.get()) {
                        val viewIndexer = CodelessManager.d
                        if (viewIndexer != null) {
                            viewIndexer.c()
                        }
                    } else {
                        CodelessManager.e = null
                    }
                    // Field `h` is reset whenever the request path completes without throwing.
                    CodelessManager.h = false
                } catch (th: Throwable) {
                    // Any failure in this branch is passed to CrashShieldHandler with
                    // CodelessManager's class instead of propagating.
                    CrashShieldHandler.a(CodelessManager::class.java, th)
                }
            }
            10 -> {
                val callback = action as i_2.a_2
                callback.a()
            }
            11 -> {
                val settingsCallback = action as FetchedAppSettingsManager.a_2
                settingsCallback.onSuccess()
            }
            12 -> {
                val player = action as V
                player.d()
            }
            13 -> {
                val collector = action as com.google.android.exoplayer2.analytics.d_2
                val eventTime = collector.U()
                // Passes the event time, the code 1036 and an a_2 built from that same event time.
                // Field `f` is released afterwards.
                collector.a0(
                    eventTime,
                    1036,
                    com.google.android.exoplayer2.analytics.a_2(eventTime)
                )
                collector.f.release()
            }
            14 -> {
                val mediaSource = action as y
                mediaSource.y()
            }
            15 -> {
                action as AdsMediaSource
                throw NullPointerException()
            }
            16 -> {
                val dashMediaSource = action as DashMediaSource
                dashMediaSource.d(false)
            }
            17 -> {
                val hlsMediaPlaylist = action as k_2
                // Sets field B to true before calling the method B.
                hlsMediaPlaylist.B = true
                hlsMediaPlaylist.B()
            }
            18 -> {
                val playerControl = action as com.google.android.exoplayer2.ui.e_2
                playerControl.f(false)
            }
            19 -> {
                val sphericalView = action as com.google.android.exoplayer2.video.spherical.g_2
                // Snapshots both fields first so that the listeners and the release calls see the
                // same objects.
                val surface = sphericalView.h
                if (surface != null) {
                    // Listeners are told the surface is being destroyed while it is still valid.
                    // After that, the texture and then the surface are released.
                    for (listener in sphericalView.a) {
                        listener.onVideoSurfaceDestroyed(surface)
                    }
                }
                val surfaceTexture = sphericalView.g
                if (surfaceTexture != null) {
                    surfaceTexture.release()
                }
                if (surface != null) {
                    surface.release()
                }
                // Both fields are nulled so a repeated run finds nothing to notify or release.
                sphericalView.g = null
                sphericalView.h = null
            }
            20 -> {
                // Runs a garbage collection pass and schedules the next one
                val scheduler = action as l_2.a_2
                val localStore = scheduler.b
                val garbageCollector = scheduler.`this$0`
                // The collection work is handed to `localStore.a.i` under the label "Collect
                // garbage", not run inline.
                localStore.a.i("Collect garbage", E(17, localStore, garbageCollector))
                // Sets `c`, then queues a fresh instance of this runnable with type 20 on the
                // GARBAGE_COLLECTION timer after delay `l_2.d`. This repeats for as long as the
                // queue runs it.
                scheduler.c = true
                scheduler.a.a(
                    AsyncQueue.TimerId.GARBAGE_COLLECTION,
                    l_2.d,
                    SwitchRunnable(scheduler, 20)
                )
            }
            21 -> {
                // Recalculates overlays for every user, then clears the BUILD_OVERLAYS migration
                val migrationFound = arrayOf(false)
                val persistence = (action as com.google.firebase.firestore.local.H).a
                persistence.n("SELECT migration_name FROM data_migrations").c(j_2(migrationFound, 2))
                if (migrationFound[0]) {
                    val hashSet = HashSet<String>()
                    // Collects each distinct uid from mutation_queues. The `use` block closes the
                    // cursor even if reading throws.
                    persistence.n("SELECT DISTINCT uid FROM mutation_queues").d().use { cursor ->
                        while (cursor.moveToNext()) {
                            hashSet.add(cursor.getString(0))
                        }
                    }
                    // Handles each user separately: it gathers every document key touched by that
                    // user's batches and reads those documents from the remote cache. It then
                    // passes them to `g` on an e_2 built from that user's queue, overlay cache and
                    // index manager.
                    for (uid in hashSet) {
                        val user = com.google.firebase.firestore.auth.c_2(uid)
                        val mutationQueue = persistence.c(
                            user,
                            persistence.b(user)
                        )
                        val documentKeys = HashSet<DocumentKey>()
                        for (batch in (mutationQueue as G).j()) {
                            documentKeys.addAll(batch.b())
                        }
                        val overlayCache = persistence.a(user)
                        val indexManager = persistence.b(user)
                        val remoteDocumentCache = persistence.e
                        com.google.firebase.firestore.local.e_2(
                            remoteDocumentCache,
                            mutationQueue,
                            overlayCache,
                            indexManager
                        ).g(remoteDocumentCache.getAll(documentKeys))
                    }
                    // The BUILD_OVERLAYS row is deleted only after every user has been processed.
                    // A failure part way through leaves the row, so the condition above still
                    // holds on the next run.
                    persistence.m("DELETE FROM data_migrations WHERE migration_name = ?", "BUILD_OVERLAYS")
                }
            }
            22 -> {
                val context = (action as FirebaseMessaging).d
                val applicationContext = context.applicationContext
                val sharedPreferences =
                    (applicationContext ?: context).getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
                // Skipped once "proxy_notification_initialized" is true in these preferences.
                if (!sharedPreferences.getBoolean("proxy_notification_initialized", false)) {
                    // Delegation defaults to enabled. Only a manifest meta-data entry under this
                    // key can turn it off, and a NameNotFoundException keeps the default.
                    var isEnabled = true
                    try {
                        val appContext = context.applicationContext
                        val packageManager = appContext.packageManager
                        if (packageManager != null) {
                            val applicationInfo = packageManager.getApplicationInfo(
                                appContext.packageName,
                                PackageManager.GET_META_DATA
                            )
                            if (applicationInfo != null) {
                                val metaData = applicationInfo.metaData
                                if (metaData != null && metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                                    isEnabled = applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
                                }
                            }
                        }
                    } catch (e: PackageManager.NameNotFoundException) {
                    }
                    // On Q and later a q is built with a new TaskCompletionSource and run
                    // synchronously on this thread. Earlier releases do not run it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val source = TaskCompletionSource<Void>()
                        com.google.firebase.messaging.q(
                            context,
                            0,
                            source,
                            isEnabled
                        ).run()
                    } else {
                        com.google.android.gms.tasks.Tasks.forResult(null)
                    }
                }
            }
            23 -> {
                val appStartTrace = action as AppStartTrace
                // Runs only while `o` is null, and it sets `o` first. Later runs of this type
                // therefore do nothing.
                if (appStartTrace.o == null) {
                    appStartTrace.o = Timer()
                    val startTime = appStartTrace.c().a
                    val metricBuilder = appStartTrace.e
                    metricBuilder.E(startTime)
                    metricBuilder.F(appStartTrace.c().b(appStartTrace.o))
                    appStartTrace.e(metricBuilder)
                }
            }
            24 -> {
                val transport = action as com.google.firebase.perf.transport.d_2
                val limiter = transport.l
                val enabled = transport.q
                // The same `q` value is applied to both `d` and `e` of the limiter.
                limiter.d.a(enabled)
                limiter.e.a(enabled)
            }
            25 -> {
                // Walks the map through its iterator so that entries can be removed while
                // iterating. Each entry whose key reports canceled is removed first, and then its
                // value is canceled.
                val iterator = (action as com.google.net.cronet.okhttptransport.b_2).b.entries.iterator()
                while (iterator.hasNext()) {
                    // Entries that fail while being checked are skipped
                    try {
                        val next = iterator.next()
                        if (next.key.isCanceled()) {
                            iterator.remove()
                            next.value.cancel()
                        }
                    } catch (unused: RuntimeException) {
                    }
                }
            }
            26 -> {
                val zoomHelper = action as ZoomHelper
                val view = zoomHelper.zoomableView
                val viewParent = view?.getParent()
                // When the zoomed view or its parent is gone, only the zoom state is reset.
                if (view == null || viewParent == null) {
                    zoomHelper.resetZoom()
                } else {
                    val parent = zoomHelper.zoomableView?.getParent()
                    (parent as ViewGroup).removeView(zoomHelper.zoomableView)
                    val viewGroup = zoomHelper.parentOfZoomableView
                    if (viewGroup != null) {
                        // Puts the view back at its recorded index, or 0 when none is recorded,
                        // with its original layout params. The placeholder is then removed from
                        // the same parent.
                        viewGroup.addView(
                            zoomHelper.zoomableView,
                            zoomHelper.viewIndex?.toInt() ?: 0,
                            zoomHelper.originalLayoutParams
                        )
                        val viewGroup2 = zoomHelper.parentOfZoomableView
                        viewGroup2?.removeView(zoomHelper.placeholderView)
                    }
                    // The zoom state is reset in both outcomes, after the view is restored.
                    zoomHelper.resetZoom()
                }
            }
            27 -> {
                val feedFragment = action as FeedFragment
                val topBinding = feedFragment.feedListBinding
                // Rebinds the feed list and the information strip when each binding exists. Either
                // one can be skipped independently.
                if (topBinding != null) {
                    bindFeedList(
                        topBinding,
                        feedFragment,
                        null,
                        feedFragment.getFeedViewModel().universalListUpdateEvent,
                        18
                    )
                }
                val stripBinding = feedFragment.informationStripBinding
                if (stripBinding != null) {
                    // The strip receives the activity only when it implements
                    // InformationStripCommunicator, and null otherwise.
                    val activityAttached = feedFragment.getActivity() as? InformationStripCommunicator
                    setupInformationStrip(stripBinding, feedFragment, activityAttached)
                }
            }
            28 -> {
                val liveOrderTracking = action as LiveOrderTracking
                try
                {
                    // Sends the payload built from the tracking object under
                    // "live_order_service_events". Any throwable is logged through Jumbo instead
                    // of reaching the caller.
                    Jumbo.sendEvent("live_order_service_events", null, JumboHelper.buildLiveOrderTrackingPayload(liveOrderTracking))
                }
                catch (th: Throwable)
                {
                    Jumbo.logException(th)
                }
            }
            else -> {
                // The fallback for every type code not matched above. It sends a premium checkout
                // payload built with Jumbo's tracker and logs failures the same way.
                val premiumCheckoutTracking = action as PremiumCheckoutTracking
                try
                {
                    Jumbo.sendEvent("premium_checkout_tracking", null, JumboHelper.buildPremiumCheckoutTrackingPayload(premiumCheckoutTracking, Jumbo.tracker))
                }
                catch (th: Throwable)
                {
                    Jumbo.logException(th)
                }
            }
        }
    }
}
