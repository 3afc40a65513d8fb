/*
 * Implements many callback interfaces from the app's screens and from bundled libraries (Google
 * Maps, ExoPlayer, Play services tasks, Firebase, the Facebook SDK) in one class, so a single
 * object can be registered wherever any of them is expected. Each override casts target to the
 * type that callback works on. Methods that serve more than one purpose branch on kind, and the
 * rest ignore it. A caller must therefore pair a target of the matching type with the kind that
 * method checks, or the cast throws ClassCastException when the callback fires. The longest path
 * is i, which assembles Crashlytics from a component container and creates its own instance with
 * kind 14 as the breadcrumb source, so that source's b calls run the synchronized b override here.
 */
package com.calvizo.calvizoCommonsKit.base.gms

import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Display
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.zomato.R
import com.application.zomato.zfe.ZfeCallbackAdapter
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData
import com.calvizo.calvizoCommonsKit.base.interaction.constants.CalvizoInteractionSources
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseApiVMImpl
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.ui.interaction.models.InvokeCallbackActionData
import com.calvizo.calvizoCommonsKit.ui.interaction.models.OpenPermissionSettingsData
import com.calvizo.calvizoCommonsKit.ui.popup.CalvizoDialogFragment
import com.calvizo.calvizoCommonsKit.ui.popup.CalvizoGenericDialogData
import com.calvizo.calvizoCommonsKit.ui.popup.CalvizoPopupData
import com.calvizo.calvizoCommonsKit.ui.popup.BottomShowcaseData
import com.calvizo.calvizoCommonsKit.utils.permissions.BasePermissionRequester
import com.calvizo.commonWidgetizedUiKit.ui.model.CommonWidgetizedRepository
import com.calvizo.commonWidgetizedUiKit.ui.view.CommonWidgetizedFragment
import com.calvizo.commonWidgetizedUiKit.ui.viewmodel.CommonWidgetizedViewModel
import com.facebook.FacebookException
import com.facebook.internal.FacebookDialogFragment
import com.facebook.internal.FeatureManager
import com.facebook.internal.z
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.util.FlagSet
import com.google.android.exoplayer2.v
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.analytics.connector.AnalyticsConnector
import com.google.firebase.components.q
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource
import com.google.firebase.crashlytics.internal.common.A
import com.google.firebase.crashlytics.internal.common.B
import com.google.firebase.crashlytics.internal.common.CommonUtils
import com.google.firebase.crashlytics.internal.common.D
import com.google.firebase.crashlytics.internal.common.DeliveryMechanism
import com.google.firebase.crashlytics.internal.common.H
import com.google.firebase.crashlytics.internal.common.K
import com.google.firebase.crashlytics.internal.common.L
import com.google.firebase.crashlytics.internal.common.SystemCurrentTimeProvider
import com.google.firebase.crashlytics.internal.common.u
import com.google.firebase.crashlytics.internal.common.w
import com.google.firebase.crashlytics.internal.network.HttpRequestFactory
import com.google.firebase.crashlytics.internal.stacktrace.RemoveRepeatsStrategy
import com.google.firebase.firestore.remote.r
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.perf.config.RemoteConfigManager
import com.google.firebase.sessions.api.FirebaseSessionsDependencies
import com.google.firebase.sessions.api.SessionSubscriber
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel.CrystalFragmentV2VMImpl
import com.daldelia.quickdelivery.ui.screens.feed.views.FeedFragment
import com.daldelia.quickdelivery.ui.screens.orderdetails.OrderDetailsFragment
import com.daldelia.quickdelivery.ui.screens.orderdetails.OrderDetailsRepository
import com.daldelia.quickdelivery.ui.screens.orderdetails.OrderDetailsViewModel
import com.daldelia.quickdelivery.ui.screens.print.views.ViewCallbackDispatcher
import com.daldelia.quickdelivery.ui.screens.promotions.PromotionsRepository
import com.daldelia.quickdelivery.ui.screens.promotions.PromotionsViewModel
import com.daldelia.quickdelivery.ui.screens.promotions.views.PromotionsFragment
import com.library.zomato.chat.ChatInitHelper
import com.library.zomato.ordering.fullScreenVideoType1.domain.FullScreenVideoPlayer0ViewModel
import com.library.zomato.ordering.leaderboard.LeaderBoardFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.logging.CrashLogger
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener
import java.io.File
import java.io.IOException
import java.util.Collections
import java.util.Locale
import java.util.Objects

/**
 * One callback object shared by many call sites; [kind] selects which behaviour an instance stands for
 * and [target] holds the object it works on.
 */
class DispatchingCallback(@JvmField val target: Any?, @JvmField val kind: Int) :
    GoogleMap.OnMarkerClickListener, ViewClickListener, androidx.activity.result.ActivityResultCallback<Any?>,
    androidx.core.util.Supplier<Any?>, FeatureManager.a_2, z.d_2,
    com.google.android.datatransport.runtime.synchronization.a_2.a_3<Any?>, com.google.android.exoplayer2.util.h_2.a_2<Any?>,
    com.google.android.exoplayer2.util.h_2.b_2<Any?>, com.google.android.exoplayer2.scheduler.a_2.b_2,
    com.google.android.exoplayer2.upstream.cache.c_2.a_2, com.google.android.exoplayer2.video.h_2.b_2.a_2,
    com.google.firebase.crashlytics.internal.breadcrumbs.b_2, com.google.firebase.components.d_2<Any?>,
    com.google.firebase.inject.a_2.a_3<Any?>, com.google.android.gms.tasks.a_2<Any?, Any?>, r.a_2, com.google.android.gms.tasks.e_2<Any?>,
    SwipeRefreshLayout.OnRefreshListener, androidx.arch.core.util.Function<Any?, Any?> {

    /**
     * Kind 24 treats target as a FeedFragment and notifies QuickDeliveryLib before asking the feed
     * view model for fresh data. Every other kind treats target as a LeaderBoardFragment and calls
     * its refreshData, so a mismatched target fails the cast.
     */
    override fun onRefresh() {
        when (kind) {
            24 -> {
                val fragment = target as FeedFragment
                QuickDeliveryLib.onFeedRefresh()
                fragment.getFeedViewModel().fetchRefreshData()
            }
            else -> {
                val fragment = target as LeaderBoardFragment
                fragment.refreshData()
            }
        }
    }

    /**
     * Reports cache progress to the listener held in the target's field e, and does nothing while
     * that field is null.
     */
    override fun a(requestLength: Long, bytesCached: Long, newBytesCached: Long) {
        val progressListener = (target as com.google.android.exoplayer2.offline.j_2).e
        if (progressListener != null) {
            // The percentage is computed in float: requestLength 2000 with 500 bytes cached gives
            // 500 * 100 / 2000 = 25.0. A length of -1 or 0 yields -1.0 instead, so the division
            // never runs on an unknown or empty length.
            val percentDownloaded =
                if (requestLength != -1L && requestLength != 0L) bytesCached * 100.0f / requestLength else -1.0f
            (progressListener as com.google.android.exoplayer2.offline.e_2.d_2).b(requestLength, bytesCached, percentDownloaded)
        }
    }

    /**
     * Maps a resource status onto the view model's single overlayData object and returns that same
     * object, so every call changes shared state rather than building a new overlay. Overlay type
     * is 0 for SUCCESS, 1 for ERROR and 2 for LOADING. A status outside these three throws
     * NoWhenBranchMatchedException.
     */
    override fun apply(input: Any?): Any? {
        val resource = input as Resource<*>
        val viewModel = target as FullScreenVideoPlayer0ViewModel
        val nitroOverlayData: NitroOverlayData
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                // Success only changes the overlay type. Size type and the other settings keep
                // whatever an earlier ERROR or LOADING call left on the object.
                viewModel.overlayData.setOverlayType(0)
                nitroOverlayData = viewModel.overlayData
            }
            Resource.Status.ERROR -> {
                viewModel.overlayData.setOverlayType(1)
                nitroOverlayData = viewModel.overlayData
                nitroOverlayData.setSizeType(1)
                // The ncv type follows connectivity at the moment of the error: 1 when
                // NetworkUtils reports a network, 0 otherwise. The refresh listener routes back to
                // viewModel through ViewCallbackDispatcher with kind 5.
                nitroOverlayData.setNcvType(if (NetworkUtils.isNetworkAvailable()) 1 else 0)
                nitroOverlayData.setNcvRefreshClickListener(ViewCallbackDispatcher(viewModel, 5))
            }
            Resource.Status.LOADING -> {
                viewModel.overlayData.setOverlayType(2)
                nitroOverlayData = viewModel.overlayData
                nitroOverlayData.setSizeType(1)
            }
            else -> throw NoWhenBranchMatchedException()
        }
        return nitroOverlayData
    }

    /**
     * Registers a handler with the target proxy while holding the proxy's own lock, so the check
     * of proxy.b and both registrations form one step against other code that locks the same
     * object. The handler is passed to proxy.b.b whichever source is in place.
     */
    override fun b(handler: com.google.firebase.crashlytics.internal.breadcrumbs.a_2) {
        val proxy = target as com.google.firebase.crashlytics.a_2
        synchronized(proxy) {
            // Handlers registered while breadcrumbs are disabled are kept for later.
            if (proxy.b is DisabledBreadcrumbSource) {
                proxy.c.add(handler)
            }
            proxy.b.b(handler)
        }
    }

    /**
     * Walks every item returned by the target's b.O0() and passes each one to c.b with the fixed
     * value 1, then returns null. When the sequence is empty, nothing is called.
     */
    override fun c(): Any? {
        val scheduler = target as com.google.android.datatransport.runtime.scheduling.jobscheduling.h_2
        for (context in scheduler.b.O0()) {
            scheduler.c.b(context, 1)
        }
        return null
    }

    /**
     * Scores a codec against the target Format: 1 when info.c(format) returns true and 0 when it
     * returns false. Three codecs that answer true, answer false and throw score 1, 0 and -1.
     */
    fun d(codecInfo: Any?): Int {
        val format = target as Format
        val info = codecInfo as com.google.android.exoplayer2.mediacodec.f_2
        var score = -1
        try {
            score = if (info.c(format)) 1 else 0
        } catch (e: MediaCodecUtil.DecoderQueryException) {
            // Score stays -1 when the decoder can't be queried.
        }
        return score
    }

    /**
     * Uses the target string only when enabled is true. The string is parsed into a report, which
     * goes on through c_2.g only when its fields b and c are both non-null. Any exception while
     * parsing or sending is caught and dropped, so a malformed string produces neither an error
     * nor a report.
     */
    override fun e(enabled: Boolean) {
        val reportJson = target as String
        if (enabled) {
            try {
                val report = com.facebook.internal.instrument.errorreport.a_2(reportJson)
                if (report.b != null && report.c != null) {
                    com.facebook.internal.instrument.c_2.g(report.a, report.toString())
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Kind 17 copies a finished task's outcome into the TaskCompletionSource held in target and
     * returns null.
     */
    override fun f(task: Task<Any?>): Any? {
        when (kind) {
            17 -> {
                val completed = task.p()
                @Suppress("UNCHECKED_CAST")
                val source = target as TaskCompletionSource<Any?>
                // When p() is true, the value from l() goes to source.b. Otherwise a non-null k()
                // goes to source.a. When both checks fail, the source is left as it was.
                if (completed) {
                    source.b(task.l())
                } else if (task.k() != null) {
                    source.a(task.k())
                }
                return null
            }
            else -> {
                // Every other kind reads a result Bundle from the task and turns it into a
                // registration string; the call to m may itself throw IOException. A null bundle
                // fails with SERVICE_NOT_AVAILABLE.
                val bundle = task.m(IOException::class.java) as Bundle?
                if (bundle == null) {
                    throw IOException("SERVICE_NOT_AVAILABLE")
                }
                // Lookup order is registration_id first, then unregistered, and the first non-null
                // value is returned. The error key is examined only when both are missing, so a
                // bundle holding both an id and an error still succeeds.
                var string = bundle.getString("registration_id")
                if (string == null) {
                    string = bundle.getString("unregistered")
                    if (string == null) {
                        val error = bundle.getString("error")
                        // Example: a bundle holding only error=RST throws INSTANCE_ID_RESET, while
                        // error=ABC throws an IOException whose message is ABC.
                        if ("RST" == error) {
                            throw IOException("INSTANCE_ID_RESET")
                        }
                        if (error != null) {
                            throw IOException(error)
                        }
                        bundle.toString()
                        Throwable()
                        // A bundle with none of the three keys also ends in SERVICE_NOT_AVAILABLE,
                        // the same message as a null bundle.
                        throw IOException("SERVICE_NOT_AVAILABLE")
                    }
                }
                return string
            }
        }
    }

    /**
     * Forwards the bundle and the error unchanged to the target FacebookDialogFragment; either one
     * may be null.
     */
    override fun g(bundle: Bundle?, error: FacebookException?) {
        val fragment = target as FacebookDialogFragment
        fragment.Qk(bundle, error)
    }

    /**
     * Builds a new view model on each call and picks its type by kind. Kinds 3 and 25 each create
     * a fresh repository and a fresh interaction provider, tagged COMMON_WIDGETIZED or FEED, and
     * pass the fragment as the last argument. Any other kind builds a PromotionsViewModel that
     * reuses the fragment's own interactionProvider.
     */
    override fun get(): Any? {
        return when (kind) {
            3 -> {
                val fragment = target as CommonWidgetizedFragment
                CommonWidgetizedViewModel(
                    CommonWidgetizedRepository(),
                    CalvizoSnippetInteractionProvider(CalvizoInteractionSources.COMMON_WIDGETIZED), fragment
                )
            }
            25 -> {
                val fragment = target as OrderDetailsFragment
                OrderDetailsViewModel(
                    OrderDetailsRepository(),
                    CalvizoSnippetInteractionProvider(CalvizoInteractionSources.FEED), fragment
                )
            }
            else -> {
                val fragment = target as PromotionsFragment
                PromotionsViewModel(PromotionsRepository(), fragment.interactionProvider)
            }
        }
    }

    /**
     * Derives frame timing in nanoseconds from the display refresh rate. At 60 Hz, k = (1E9 /
     * 60).toLong() = 16,666,666 and l = 16,666,666 * 80 / 100 = 13,333,332. That makes l 80% of k,
     * truncated by the long division.
     */
    override fun h(display: Display?) {
        val helper = target as com.google.android.exoplayer2.video.h_2
        if (display != null) {
            helper.k = (1E09 / display.refreshRate).toLong()
            helper.l = helper.k * 80L / 100L
        } else {
            // Without a display, both fields are C.TIME_UNSET.
            helper.k = com.google.android.exoplayer2.C.TIME_UNSET
            helper.l = com.google.android.exoplayer2.C.TIME_UNSET
        }
    }

    /**
     * Builds the Crashlytics entry object from a component container. It gathers the app,
     * installations and deferred dependencies, assembles the core object and reads build ids and
     * package data. It then starts loading settings, installs a crash handler and schedules the
     * rest of startup on a dedicated executor. It returns null when the app's own package info
     * can't be read, and throws IllegalStateException when a build id is required but absent.
     */
    override fun i(container: q): Any? {
        val firebaseApp = container.get(com.google.firebase.f_2::class.java)
        val nativeComponentDeferred = container.f(com.google.firebase.crashlytics.internal.a_2::class.java)
        val analyticsConnectorDeferred = container.f(AnalyticsConnector::class.java)
        val installations = container.get(com.google.firebase.installations.d_2::class.java)
        val remoteConfigInterop = container.f(com.google.firebase.remoteconfig.interop.a_2::class.java)
        firebaseApp.a()
        val applicationContext = firebaseApp.a
        val packageName = applicationContext.packageName
        val logger = com.google.firebase.crashlytics.internal.e_2.c
        logger.a(4)
        val fileStore = com.google.firebase.crashlytics.internal.persistence.b_2(applicationContext)
        val arbiter = com.google.firebase.crashlytics.internal.common.E(firebaseApp)
        val idManager = com.google.firebase.crashlytics.internal.common.I(
            applicationContext,
            packageName, installations, arbiter
        )
        val nativeComponent = com.google.firebase.crashlytics.internal.b_2(nativeComponentDeferred)
        val analyticsProxy = com.google.firebase.crashlytics.a_2(analyticsConnectorDeferred)
        val exceptionHandlerExecutor = H.a("Crashlytics Exception Handler")
        val sessionsSubscriber = com.google.firebase.crashlytics.internal.common.g_2(arbiter, fileStore)
        val subscriberName = SessionSubscriber.Name.CRASHLYTICS
        // Only the first subscriber registered under CRASHLYTICS is kept. When registration.b is
        // already set, it is left alone. Otherwise sessionsSubscriber is stored and
        // registration.a.c(null) is called after it.
        val registration = FirebaseSessionsDependencies.a(subscriberName)
        if (registration.b != null) {
            Objects.toString(subscriberName)
        } else {
            registration.b = sessionsSubscriber
            Objects.toString(subscriberName)
            registration.a.c(null)
        }
        val remoteConfigProxy = com.google.firebase.crashlytics.internal.h_2(remoteConfigInterop)
        // The breadcrumb source is another instance of this class with kind 14 around
        // analyticsProxy, so handler registrations reach the synchronized b override above.
        // ZfeCallbackAdapter wraps the same proxy with kind 12.
        val breadcrumbSource = DispatchingCallback(analyticsProxy, 14)
        val zfeCallbackAdapter = ZfeCallbackAdapter(analyticsProxy, 12)
        val core = A(
            firebaseApp, idManager, nativeComponent, arbiter, breadcrumbSource, zfeCallbackAdapter,
            fileStore, exceptionHandlerExecutor, sessionsSubscriber, remoteConfigProxy
        )
        firebaseApp.a()
        val googleAppId = firebaseApp.c.b
        // A resource id of 0 is treated as not found. The mapping_file_id name is tried first and
        // the build_id name only as a fallback; buildId stays null when neither exists.
        var mappingFileResId = CommonUtils.d(applicationContext, "com.google.firebase.crashlytics.mapping_file_id", "string")
        if (mappingFileResId == 0) {
            mappingFileResId = CommonUtils.d(applicationContext, "com.crashlytics.android.build_id", "string")
        }
        val buildId = if (mappingFileResId != 0) applicationContext.resources.getString(mappingFileResId) else null
        val buildIdInfos = ArrayList<com.google.firebase.crashlytics.internal.common.d_2>()
        val libsResId = CommonUtils.d(applicationContext, "com.google.firebase.crashlytics.build_ids_lib", "array")
        val archsResId = CommonUtils.d(applicationContext, "com.google.firebase.crashlytics.build_ids_arch", "array")
        val buildIdsResId = CommonUtils.d(applicationContext, "com.google.firebase.crashlytics.build_ids_build_id", "array")
        // Per-library build ids are added only when all three array resources exist and their
        // lengths agree. Three libs, three archs and three ids give three entries paired by index.
        // Three libs with two ids leave the list empty, and only a log call follows.
        if (libsResId != 0 && archsResId != 0 && buildIdsResId != 0) {
            val libs = applicationContext.resources.getStringArray(libsResId)
            val archs = applicationContext.resources.getStringArray(archsResId)
            val buildIds = applicationContext.resources.getStringArray(buildIdsResId)
            if (libs.size == buildIds.size && archs.size == buildIds.size) {
                for (index in buildIds.indices) {
                    val lib = libs[index]
                    val arch = archs[index]
                    val libBuildId = buildIds[index]
                    buildIdInfos.add(com.google.firebase.crashlytics.internal.common.d_2(lib, arch, libBuildId))
                }
            } else {
                String.format("Lengths did not match: %d %d %d", libs.size, archs.size, buildIds.size)
                logger.a(3)
            }
        } else {
            String.format("Could not find resources: %d %d %d", libsResId, archsResId, buildIdsResId)
            logger.a(3)
        }
        com.google.firebase.crashlytics.internal.e_2.c.a(3)
        for (ignored in buildIdInfos) {
            com.google.firebase.crashlytics.internal.e_2.c.a(3)
        }
        val unityVersionProvider = com.google.firebase.crashlytics.internal.d_2(applicationContext)
        // Collects app data from the package manager. API 28 and newer report longVersionCode and
        // older versions report the int versionCode. A null versionName becomes 0.0.
        val appData = try {
            val appPackageName = applicationContext.packageName
            val installerName = idManager.c()
            val packageInfo = applicationContext.packageManager.getPackageInfo(appPackageName, 0)
            val versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) packageInfo.longVersionCode.toString()
            else packageInfo.versionCode.toString()
            val versionName = packageInfo.versionName
            val displayVersion = versionName ?: "0.0"
            com.google.firebase.crashlytics.internal.common.a_2(
                googleAppId, buildId, buildIdInfos, installerName, appPackageName,
                versionCode, displayVersion, unityVersionProvider
            )
        } catch (e: PackageManager.NameNotFoundException) {
            // If the app's own package can't be found, the whole method returns null, and none of
            // the later setup is done, including the crash handler.
            com.google.firebase.crashlytics.internal.e_2.c.b()
            return null
        }
        com.google.firebase.crashlytics.internal.e_2.c.a(2)
        val startupExecutor = H.a("com.google.firebase.crashlytics.startup")
        val httpRequestFactory = HttpRequestFactory()
        val installerPackage = idManager.c()
        val timeProvider = SystemCurrentTimeProvider()
        val settingsParser = com.google.firebase.crashlytics.internal.settings.g_2(timeProvider)
        val cachedSettings = com.google.firebase.crashlytics.internal.settings.a_2(fileStore)
        // The settings endpoint joins a fixed prefix, googleAppId and /settings.
        val settingsUrl = android.support.v4.media.a_2.m(
            "https://firebase-settings.crashlytics.com/spi/v2/platforms/android/gmp/",
            googleAppId, "/settings"
        )
        val settingsCall = com.google.firebase.crashlytics.internal.settings.c_2(settingsUrl, httpRequestFactory)
        val manufacturer = Build.MANUFACTURER
        val invalidChars = com.google.firebase.crashlytics.internal.common.I.h
        // The device model is the manufacturer and the model joined by a slash, each with every
        // match of the pattern in I.h removed. The OS build and display versions below are cleaned
        // the same way.
        val deviceModel = androidx.appcompat.app.A.q(
            manufacturer.replace(Regex(invalidChars), ""), "/",
            Build.MODEL.replace(Regex(invalidChars), "")
        )
        val osBuildVersion = Build.VERSION.INCREMENTAL.replace(Regex(invalidChars), "")
        val osDisplayVersion = Build.VERSION.RELEASE.replace(Regex(invalidChars), "")
        var mappingResId = CommonUtils.d(applicationContext, "com.google.firebase.crashlytics.mapping_file_id", "string")
        if (mappingResId == 0) {
            mappingResId = CommonUtils.d(applicationContext, "com.crashlytics.android.build_id", "string")
        }
        val mappingId: String? = if (mappingResId != 0) {
            applicationContext.resources.getString(mappingResId)
        } else {
            null
        }
        // The instance id is built from up to four values: mapping id, app id, version name and
        // version code. Null values are skipped.
        val ids = arrayOfNulls<String>(4)
        ids[0] = mappingId
        ids[1] = googleAppId
        val appVersionName = appData.g
        ids[2] = appVersionName
        val appVersionCode = appData.f
        ids[3] = appVersionCode
        val normalizedIds = ArrayList<String>()
        for (index in 0 until 4) {
            val id = ids[index]
            if (id != null) {
                // Each value loses its dashes and is lowercased with Locale.US. The list is then
                // sorted, so the joined string doesn't depend on slot order. Example: AB-12 and x9
                // become ab12 and x9, then sort and join into ab12x9.
                normalizedIds.add(id.replace("-", "").lowercase(Locale.US))
            }
        }
        Collections.sort(normalizedIds)
        val builder = StringBuilder()
        for (id in normalizedIds) {
            builder.append(id)
        }
        val joinedIds = builder.toString()
        // An empty joined string gives a null instanceId instead of a call to CommonUtils.h. This
        // happens when every value is null or is reduced to nothing by the dash removal.
        val instanceId = if (joinedIds.length > 0) CommonUtils.h(joinedIds) else null
        val deliveryMechanismId = DeliveryMechanism.determineFrom(installerPackage).id
        val settingsRequest = com.google.firebase.crashlytics.internal.settings.j_2(
            googleAppId,
            deviceModel, osBuildVersion, osDisplayVersion, idManager, instanceId, appVersionName, appVersionCode,
            deliveryMechanismId
        )
        val settingsController = com.google.firebase.crashlytics.internal.settings.f_2(
            applicationContext,
            settingsRequest, timeProvider, settingsParser, cachedSettings, settingsCall, arbiter
        )
        // Settings work starts here on the startup executor, before the core is set up below. The
        // same controller is later handed to the reporting coordinator, the crash handler and the
        // final startup task.
        settingsController.c(startupExecutor).h(startupExecutor, com.google.firebase.crashlytics.c_2())
        val backgroundWorker = core.m
        val coreFileStore = core.i
        val coreContext = core.a
        // Decides whether a build id is required. A bool resource wins. Next comes a string
        // resource parsed with toBoolean, which is true only for true in any letter case, so yes
        // means false. A missing context, missing resources or neither resource all default to
        // true.
        val requireBuildId: Boolean = if (coreContext != null) {
            val resources = coreContext.resources
            if (resources != null) {
                val boolResId = CommonUtils.d(coreContext, "com.crashlytics.RequireBuildId", "bool")
                if (boolResId > 0) {
                    resources.getBoolean(boolResId)
                } else {
                    val stringResId = CommonUtils.d(coreContext, "com.crashlytics.RequireBuildId", "string")
                    if (stringResId > 0) {
                        coreContext.getString(stringResId).toBoolean()
                    } else {
                        true
                    }
                }
            } else {
                true
            }
        } else {
            true
        }
        // When a build id is required, an empty appData.b stops startup with an exception that
        // leaves this method before any crash handler is installed.
        if (!requireBuildId) {
            com.google.firebase.crashlytics.internal.e_2.c.a(2)
        } else if (TextUtils.isEmpty(appData.b)) {
            throw IllegalStateException("The Crashlytics build ID is missing. This occurs when the Crashlytics Gradle plugin is missing from your app's build configuration. Please review the Firebase Crashlytics onboarding instructions at https://firebase.google.com/docs/crashlytics/get-started?platform=android#add-plugin")
        }
        com.google.firebase.crashlytics.internal.common.e_2(core.h)
        val sessionId = com.google.firebase.crashlytics.internal.common.e_2.b
        // Set when the rest of the startup work is left to the startup executor.
        var finishOnStartupExecutor = false
        // Any exception in this block is logged and clears core.g, but is not rethrown.
        // finishOnStartupExecutor keeps whatever value it had, and the final scheduling below
        // still runs.
        try {
            // The crash and initialization markers are created in the core's file store. The
            // initialization marker's file is checked below.
            core.f = B("crash_marker", coreFileStore)
            core.e = B("initialization_marker", coreFileStore)
            val userMetadata = com.google.firebase.crashlytics.internal.metadata.m(
                sessionId,
                coreFileStore, backgroundWorker
            )
            val logFileManager = com.google.firebase.crashlytics.internal.metadata.e_2(coreFileStore)
            val strategies = arrayOf<com.google.firebase.crashlytics.internal.stacktrace.c_2>(RemoveRepeatsStrategy(10))
            val stackTraceTrimmer = com.google.firebase.crashlytics.internal.stacktrace.a_2(1024, *strategies)
            // Rollout changes are routed to userMetadata through a ZfeCallbackAdapter with kind
            // 13, registered on the remote config proxy's deferred object.
            val remoteConfigDeferredProxy = core.p
            val rolloutsSubscriber = com.google.firebase.crashlytics.internal.c_2(userMetadata)
            val rolloutsHandler = ZfeCallbackAdapter(rolloutsSubscriber, 13)
            (remoteConfigDeferredProxy.a as com.google.firebase.components.o).a(rolloutsHandler)
            val reportingCoordinator = K.c(
                core.a, core.h, core.i, appData, logFileManager, userMetadata, stackTraceTrimmer,
                settingsController, core.c, core.n
            )
            core.g = w(
                core.a, core.m, core.h, core.b, core.i, core.f, appData, userMetadata, logFileManager,
                reportingCoordinator, core.o, core.k, core.n
            )
            val initializationMarker = core.e
            val markerStore = initializationMarker.b
            val markerDir = markerStore.b
            val markerName = initializationMarker.a
            // The marker file's existence is read before markerTask is queued on the background
            // worker, so the check sees the file as it was before that task runs.
            val initMarkerExists = File(markerDir, markerName).exists()
            val markerTask = backgroundWorker.a(com.google.firebase.crashlytics.internal.common.i_2(core, 1))
            try {
                // Waits for the task through L.a. Any exception from the wait is caught, so
                // startup continues.
                val markerResult = L.a(markerTask) as Boolean?
                java.lang.Boolean.TRUE.equals(markerResult)
            } catch (e: Exception) {
            }
            val controller = core.g
            // The previous default handler is read before the new one is set and is passed into D.
            // Reversing the order would hand D crashHandler itself.
            val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
            val sessionTask = u(0, controller, sessionId)
            controller.e.a(sessionTask)
            val crashListener = com.google.firebase.crashlytics.internal.common.l_2(controller)
            val controllerNativeComponent = controller.j
            val crashHandler = D(crashListener, settingsController, defaultUncaughtExceptionHandler, controllerNativeComponent)
            controller.n = crashHandler
            Thread.setDefaultUncaughtExceptionHandler(crashHandler)
            // Decides where the rest of startup runs. With no initialization marker, it is
            // deferred to the startup executor. With the marker and a reachable network, core.b
            // runs right here on the calling thread. With the marker but no network, it is
            // deferred. If ACCESS_NETWORK_STATE is not granted, the check returns non-zero and the
            // network is assumed reachable.
            if (!initMarkerExists) {
                finishOnStartupExecutor = true
            } else {
                var hasNetwork = true
                if (coreContext.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0) {
                    val activeNetworkInfo = (coreContext.getSystemService("connectivity") as ConnectivityManager)
                        .activeNetworkInfo
                    hasNetwork = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
                }
                if (hasNetwork) {
                    com.google.firebase.crashlytics.internal.e_2.c.a(3)
                    core.b(settingsController)
                } else {
                    finishOnStartupExecutor = true
                }
            }
        } catch (e: Exception) {
            com.google.firebase.crashlytics.internal.e_2.c.b()
            core.g = null
        }
        if (finishOnStartupExecutor) {
            com.google.firebase.crashlytics.internal.e_2.c.a(3)
        }
        // The final task is scheduled in every case, including after an exception above, and
        // carries the flag, the core and the settings controller.
        com.google.android.gms.tasks.h_2.c(
            startupExecutor,
            com.google.firebase.crashlytics.d_2(finishOnStartupExecutor, core, settingsController)
        )
        // The returned object wraps core, and it is returned even when a failure above cleared
        // core.g.
        return com.google.firebase.crashlytics.e_2(core)
    }

    /**
     * Kind 7 passes the target MediaMetadata to onMediaMetadataChanged. Any other kind reads field
     * E of the target and reports it as playlist metadata.
     */
    override fun invoke(listenerObject: Any?) {
        val listener = listenerObject as Player.Listener
        when (kind) {
            7 -> listener.onMediaMetadataChanged(target as MediaMetadata)
            else -> listener.onPlaylistMetadataChanged((target as v).E)
        }
    }

    /**
     * Wraps the raw flags in Player.Events together with the target player and delivers them
     * through onEvents.
     */
    override fun j(listener: Any?, flags: FlagSet) {
        (listener as Player.Listener).onEvents(target as Player, Player.Events(flags))
    }

    /**
     * Takes the component from the provider, casts it and stores it in the target's b, replacing
     * whatever was there.
     */
    override fun k(provider: com.google.firebase.inject.Provider<Any?>) {
        val nativeComponent = target as com.google.firebase.crashlytics.internal.b_2
        com.google.firebase.crashlytics.internal.e_2.c.a(3)
        val crashlyticsNativeComponent = provider.get() as com.google.firebase.crashlytics.internal.a_2
        nativeComponent.b.set(crashlyticsNativeComponent)
    }

    /**
     * Kind 2 handles a permission result map, from permission name to granted flag, for the
     * BasePermissionRequester held in target.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            2 -> {
                val permissions = result as Map<*, *>
                val requester = target as BasePermissionRequester
                // An empty map is treated as granted.
                if (permissions.isEmpty()) {
                    requester.onGranted.invoke()
                    return
                }
                var allGranted = true
                // Stops at the first false value. A null value fails the Boolean cast.
                for (entry in permissions.entries) {
                    if (!(entry.value as Boolean)) {
                        allGranted = false
                        break
                    }
                }
                if (allGranted) {
                    requester.onGranted.invoke()
                    return
                }
                val onDenied = requester.onDenied
                val fragment = requester.fragment
                // If any permission in the map still allows a rationale, onDenied runs at once.
                // Example: for {A=true, B=false} where B allows a rationale, onDenied is called.
                // If no permission allows one, the settings popup below is shown instead.
                for (permission in permissions.keys) {
                    if (fragment.shouldShowRequestPermissionRationale(permission as String)) {
                        onDenied.invoke()
                        return
                    }
                }
                // Permission was denied permanently: offer to open the app settings.
                val context = fragment.requireContext()
                val childFragmentManager = fragment.childFragmentManager
                val title = CalvizoPopupData.PopupTextObject(context.getString(R.string.android_permission_denied_title))
                val description =
                    CalvizoPopupData.PopupTextObject(context.getString(R.string.contacts_permission_denied_description))
                val openSettingsText = context.getString(R.string.android_permission_denied_open_settings)
                val openSettingsButton = CalvizoPopupData.PopupButton(
                    CalvizoGenericActionData("open_permission_settings", OpenPermissionSettingsData()),
                    openSettingsText
                )
                val notNowText = context.getString(R.string.android_permission_denied_not_now)
                // The not-now button's action carries onDenied, so on this path the denial
                // callback travels with the popup instead of running here. The open-settings
                // button carries OpenPermissionSettingsData.
                val notNowButton = CalvizoPopupData.PopupButton(
                    CalvizoGenericActionData("invoke_callback_ction", InvokeCallbackActionData(onDenied)),
                    notNowText
                )
                // Both buttons go into one holder laid out horizontally, then through
                // CalvizoGenericDialogData and BottomShowcaseData into a dialog on the fragment's
                // child fragment manager.
                val buttons = arrayListOf(openSettingsButton, notNowButton)
                val buttonHolder = CalvizoPopupData.PopupButtonListHolder(null, "horizontal", 17, buttons)
                val popupData = CalvizoPopupData(null, title, description, buttonHolder, false, false)
                val dialogData = CalvizoGenericDialogData(null, null, popupData)
                val showcaseData = BottomShowcaseData.from(dialogData)
                CalvizoDialogFragment.show(showcaseData, childFragmentManager, null)
            }
            else -> {
                // Every other kind handles a chat screen result for the ChatInitHelper held in
                // target.
                val activityResult = result as ActivityResult
                val chatInitHelper = target as ChatInitHelper
                val resultCode = activityResult.resultCode
                // Result codes 1 through 5 do not call finish. Instead the chat view, if present,
                // is told it closed, and an exception whose message contains the code is logged;
                // code 3 logs a message ending in 3. Any other code, 0 included, calls finish.
                if (resultCode != 1 && resultCode != 2 && resultCode != 3 && resultCode != 4 && resultCode != 5) {
                    chatInitHelper.finish()
                } else {
                    val chatView = chatInitHelper.chatView
                    chatView?.onChatClosed(true)
                    val message = androidx.appcompat.app.A.u(
                        arrayOf<Any?>(resultCode), 1,
                        "User exited from ChatSDK with code : %s", "format(...)"
                    )
                    CrashLogger.logException(Exception(message))
                }
            }
        }
    }

    /**
     * Kind 1 asks the BaseApiVMImpl in target to retry. Any other kind has the
     * CrystalFragmentV2VMImpl in target call getData with true and 0L.
     */
    override fun onClick(view: View?) {
        when (kind) {
            1 -> {
                val viewModel = target as BaseApiVMImpl
                viewModel.onRetry()
            }
            else -> {
                val viewModel = target as CrystalFragmentV2VMImpl
                viewModel.getData(true, 0L)
            }
        }
    }

    /**
     * The clicked marker is not consulted. The primary marker's info window opens when primary
     * data exists, otherwise the secondary's when its data exists. Returning true in every case
     * tells Google Maps the click is consumed, so its default marker click handling does not run.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        val crystalMapFragment = target as CrystalMapFragment
        if (crystalMapFragment.primaryMarkerData != null) {
            crystalMapFragment.primaryMarker?.showInfoWindow()
        } else if (crystalMapFragment.secondaryMarkerData != null) {
            crystalMapFragment.secondaryMarker?.showInfoWindow()
        }
        return true
    }

    /**
     * Kind 19 treats result as a subscriber for the target FirebaseMessaging. Any other kind hands
     * target and result, cast to Boolean, to the static RemoteConfigManager.b.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            19 -> {
                val messaging = target as FirebaseMessaging
                val subscriber = result as com.google.firebase.messaging.z
                // Field g is read under the subscriber's lock only when messaging.g.b() is true
                // and subscriber.h.a() is non-null. h(0L) is then called only when that field is
                // false.
                if (messaging.g.b() && subscriber.h.a() != null) {
                    val syncScheduled = synchronized(subscriber) {
                        subscriber.g
                    }
                    if (!syncScheduled) {
                        subscriber.h(0L)
                    }
                }
            }
            else -> RemoteConfigManager.b(target as RemoteConfigManager, result as Boolean?)
        }
    }
}
