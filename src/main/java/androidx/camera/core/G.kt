/*
 * Implements many unrelated callback interfaces with one object that pairs an integer tag a with a
 * target b. This lets one class be registered for image readers, media players, downloads, colour
 * spaces, futures, map and view clicks, and refresh events. Each callback casts b with as to the
 * one type it needs and acts on it. Methods that serve several uses switch on a to choose both the
 * cast and the action. Because a and b are fixed at construction, an instance whose tag or target
 * does not match the callback it is registered for throws ClassCastException when that callback
 * fires.
 */
package androidx.camera.core

import android.app.Application
import android.graphics.ColorSpace
import android.os.Handler
import android.view.View

import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.common.FlagSet
import androidx.media3.common.Format
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.Player
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import androidx.media3.extractor.BinarySearchSeeker
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.application.zomato.appblocker.AppBlockerWebViewDialogFragment
import com.zomato.android.zcommons.genericForm.GenericFormViewModel
import com.application.zomato.login.ZomatoActivity
import com.application.zomato.red.screens.refundMembership.domain.RefundMembershipInteractor
import com.application.zomato.red.screens.refundMembership.view.ProMembershipRefundSuccessFragment
import com.application.zomato.tabbed.ZomatoLiveTabsFragment
import com.application.zomato.tabbed.fragment.DiningTabsFragment
import com.application.zomato.tabbed.fragment.TabsFragment
import com.application.zomato.user.cover.viewmodel.CoverPhotosViewModel
import com.application.zomato.user.profile.viewModel.ProfileViewModel
import com.application.zomato.user.profile.views.ProfileFragment
import com.appsflyer.AppsFlyerLib
import com.calvizo.calvizoCommonsKit.base.data.MarkerInfoWindowData
import com.calvizo.calvizoCommonsKit.base.gms.CrystalMapFragment
import com.calvizo.calvizoCommonsKit.utils.util.inappreview.InAppReviewHelper
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.tasks.Task
import com.library.zomato.commonskit.commons.PushTokenHelper
import com.library.zomato.ordering.utils.ZUtil
import com.library.zomato.ordering.utils.ZUtilKT
import com.zomato.android.zcommons.tabbed.data.LocationHeaderData
import com.zomato.android.zcommons.tabbed.data.SearchSnippetHeaderData
import com.zomato.android.zcommons.tabbed.location.LocationSnippetData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.OnViewClickListener
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.zdatakit.interfaces.SimpleCallback
import com.zomato.zdatakit.utils.Utils

import java.util.concurrent.atomic.AtomicReference

/**
 * Shared callback: [a] selects the behaviour and [b] is the object it acts on.
 */
class G : CallbackToFutureAdapter.Resolver<Any?>, androidx.camera.core.impl.H.a_2,
    androidx.arch.core.util.Function<Any?, Any?>, androidx.compose.ui.graphics.colorspace.h_2,
    androidx.media3.common.util.ListenerSet.Event<Any>, androidx.media3.common.util.ListenerSet.IterationFinishedEvent<Any>,
    MediaCodecUtil.f_2<Any?>, androidx.media3.exoplayer.scheduler.a_2.b_2,
    androidx.media3.datasource.cache.CacheWriter.ProgressListener, BinarySearchSeeker.c_2, com.google.android.gms.tasks.e_2<Any?>,
    OnViewClickListener, SimpleCallback, SwipeRefreshLayout.OnRefreshListener,
    GoogleMap.OnInfoWindowClickListener, com.google.android.gms.tasks.c_2<Any?>,
    com.clevertap.android.sdk.task.e_2<Any?>,
    com.google.android.datatransport.runtime.synchronization.a_2.a_3<Any?>,
    com.google.android.exoplayer2.util.ListenerSet.Event<Any> {

    /**
     * Chooses the branch in methods that serve more than one use; methods with a single use ignore
     * it.
     */
    @JvmField
    val a: Int

    /**
     * Holds the object each callback casts and acts on. It is a val, so it never changes after
     * construction.
     */
    @JvmField
    val b: Any?

    constructor(source: androidx.media3.exoplayer.analytics.b_2.a_2?, list: List<*>?) {
        // The source argument is ignored. This constructor always sets the tag to 9, so invoke(o)
        // takes its 9 branch.
        a = 9
        b = list
    }

    override fun onRefresh() {
        // The fragment flag is set first, so it is recorded even when the fragment has no view
        // model.
        val fragment = b as ProfileFragment
        fragment.isRefreshTriggered = true
        val viewModel: ProfileViewModel? = fragment.viewModel
        if (viewModel != null) {
            // Both flags are set before fetchProfile(null) starts.
            viewModel.isPullToRefresh = true
            viewModel.refreshingLiveData.setValue(true)
            viewModel.repository.fetchProfile(null)
        }
    }

    override fun onProgress(contentLength: Long, bytesCached: Long, newBytesCached: Long) {
        val listener = (b as androidx.media3.exoplayer.offline.h_2).e
        if (listener != null) {
            // A length of -1 or 0 gives -1 instead of a division by zero. Otherwise, 250 bytes of
            // 1000 gives 25.0.
            val percentDownloaded =
                if (contentLength != -1L && contentLength != 0L) bytesCached * 100.0f / contentLength else -1.0f
            val task = listener as androidx.media3.exoplayer.offline.e_2.d_2
            task.c.a = bytesCached
            task.c.b = percentDownloaded
            // A message is sent only when the length differs from the one stored in task.i, so
            // repeated calls with the same length send nothing.
            if (contentLength != task.i) {
                task.i = contentLength
                val handler: Handler? = task.f
                if (handler != null) {
                    // Message arguments are ints, so the 64-bit length is split. For 5000000000,
                    // arg1 is 1 (the high 32 bits) and arg2 is 705032704 (the low 32 bits), and
                    // the receiver must recombine them.
                    handler.obtainMessage(10, (contentLength shr 32).toInt(), contentLength.toInt(), task).sendToTarget()
                }
            }
        }
    }

    override fun apply(o: Any?): Any? {
        var overlayAnimation: AnimationData? = null
        var result: Any? = null
        val target = b
        // The tag selects both the casts and the work: 3 hands o to a controller, while 19 and
        // every other tag build location data from header data.
        when (a) {
            3 -> {
                val provider = o as androidx.camera.lifecycle.d_2
                val controller = target as androidx.camera.view.d_2
                // The provider is stored before controller.d(null) runs.
                controller.i = provider
                controller.d(null)
                return null
            }
            19 -> {
                val headerData = o as SearchSnippetHeaderData?
                val fragment = target as ZomatoLiveTabsFragment
                if (headerData != null) {
                    // A null header returns null without any call to TabsFragment.
                    result = TabsFragment.buildLocationData(headerData)
                }
                return result
            }
            else -> {
                val headerData = o as SearchSnippetHeaderData?
                val fragment = target as DiningTabsFragment
                if (headerData != null) {
                    // The first and second right buttons are read at index 0 and index 1 of the
                    // same list.
                    val rightButtons: List<IconData>? = headerData.rightButtons
                    val firstRightButton: IconData? =
                        if (rightButtons != null) ListUtils2.getItemAt(0, rightButtons) as IconData? else null
                    val rightButtons1: List<IconData>? = headerData.rightButtons
                    val secondRightButton: IconData? =
                        if (rightButtons1 != null) ListUtils2.getItemAt(1, rightButtons1) as IconData? else null
                    val image: ImageData? = headerData.image
                    // Each location header field below is null when the header's
                    // locationHeaderData is null.
                    val locationHeaderData: LocationHeaderData? = headerData.locationHeaderData
                    val subtitle: TextData? = locationHeaderData?.subtitle
                    val locationHeaderData1: LocationHeaderData? = headerData.locationHeaderData
                    val title: TextData? = locationHeaderData1?.title
                    val locationHeaderData2: LocationHeaderData? = headerData.locationHeaderData
                    val leftImage: ImageData? = locationHeaderData2?.leftImage
                    val locationHeaderData3: LocationHeaderData? = headerData.locationHeaderData
                    val shouldHideBottomDashLine: Boolean? = locationHeaderData3?.shouldHideBottomDashLine
                    val locationHeaderData4: LocationHeaderData? = headerData.locationHeaderData
                    val locationTag: TagData? = locationHeaderData4?.locationTag
                    val locationHeaderData5: LocationHeaderData? = headerData.locationHeaderData
                    val tagFadeOutTime: Int? = locationHeaderData5?.tagFadeOutTime
                    val locationHeaderData6: LocationHeaderData? = headerData.locationHeaderData
                    val contentDescription: AccessibilityVoiceOverData? = locationHeaderData6?.contentDescription
                    val image1: ImageData? = headerData.image
                    // overlayAnimation stays null unless the header has an image.
                    if (image1 != null) {
                        overlayAnimation = image1.overlayAnimation
                        result = overlayAnimation
                    }
                    // The snippet is built only for a non-null header; otherwise null is returned.
                    result = LocationSnippetData(
                        firstRightButton = firstRightButton,
                        secondRightButton = secondRightButton,
                        image = image,
                        title = title,
                        subtitle = subtitle,
                        leftImage = leftImage,
                        shouldHideBottomDashLine = shouldHideBottomDashLine,
                        locationTag = locationTag,
                        tagFadeOutTime = tagFadeOutTime,
                        contentDescription = contentDescription,
                        overlayAnimation = overlayAnimation
                    )
                }
                return result
            }
        }
    }

    override fun b(timeUs: Long): Long {
        val seekMap = b as androidx.media3.extractor.r
        // Multiplies before dividing so sub-second precision survives. With e = 100, 1500000 gives
        // 150, where dividing first would give 100. The result is then clamped to 0..j-1.
        return androidx.media3.common.util.Util.constrainValue(timeUs * seekMap.e / 1000000L, 0L, seekMap.j - 1L)
    }

    override fun c(): Any? {
        when (a) {
            // Tag 26 returns the result of cleanUp(). Every other tag calls i.a() on its target
            // and returns null.
            26 -> return (b as com.google.android.datatransport.runtime.scheduling.persistence.d_2).cleanUp()
            else -> {
                (b as com.google.android.datatransport.runtime.scheduling.jobscheduling.f_2).i.a()
                return null
            }
        }
    }

    override fun call() {
        val activity = b as ZomatoActivity
        // Does nothing when Utils reports the activity as invalid.
        if (!Utils.isActivityInvalid(activity)) {
            ZUtilKT.runForActivity(activity)
        }
    }

    override fun d(o: Any?): Int {
        val codecInfo = o as androidx.media3.exoplayer.mediacodec.k_2
        val format = b as Format
        val mimeType = format.sampleMimeType
        val codecMimeType = codecInfo.b
        // A codec matches on its own mime type or on the alternative that MediaCodecUtil.b derives
        // from the format.
        val mimeTypeMatches = codecMimeType == mimeType || codecMimeType == MediaCodecUtil.b(format)
        // Returns 1 only when the mime check and codecInfo.c(format, false) both pass, and 0
        // otherwise.
        return if (mimeTypeMatches && codecInfo.c(format, false)) 1 else 0
    }

    override fun e(reader: androidx.camera.core.impl.H) {
        val imageReader = b as P
        // Holds the target's a lock for the whole loop, and reads nothing once the target's d flag
        // is set.
        synchronized(imageReader.a) {
            if (!imageReader.d) {
                var count = 0
                var image: K?
                do {
                    // An IllegalStateException from reader.d() is logged through O and treated as
                    // no image.
                    image = try {
                        reader.d()
                    } catch (e: IllegalStateException) {
                        androidx.camera.core.O.f(3, androidx.camera.core.O.g("MetadataImageReader"))
                        null
                    }
                    if (image == null) {
                        // In a do-while loop, continue jumps to the condition, where a null image
                        // ends the loop.
                        continue
                    }
                    // count limits one callback to reader.c() images.
                    count++
                    imageReader.i.put(image.z0().timestamp, image)
                    // Runs after each image is put in the target's i under its timestamp. A later
                    // image with an equal timestamp replaces the earlier one.
                    imageReader.k()
                } while (image != null && count < reader.c())
            }
        }
    }

    override fun invoke(o: Any, flags: FlagSet) {
        val listener = o as Player.Listener
        val player = b as androidx.media3.exoplayer.z
        // The raw flags are wrapped in Player.Events before the listener receives them together
        // with the target's f.
        val events = Player.Events(flags)
        listener.onEvents(player.f, events)
    }

    @Suppress("UNCHECKED_CAST")
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (a) {
            0 -> {
                (b as AtomicReference<Any?>).set(completer)
                // The completer was stored so the future can be completed from elsewhere. The
                // returned string serves only as the future's debug label.
                return "ImageCapture-closeProcessingImageReaderSafely"
            }
            else -> {
                // Hands false, the future, the completer and this executor to e_2.g. The returned
                // label embeds the future's string form.
                val executor = androidx.camera.core.impl.utils.executor.a_2.a()
                val future = b as com.google.common.util.concurrent.ListenableFuture<Any?>
                androidx.camera.core.impl.utils.futures.e_2.g(false, future, completer, executor)
                return "nonCancellationPropagating[$future]"
            }
        }
    }

    override fun i(x: Double): Double {
        when (a) {
            // Tag 4 uses the platform colour space's EOTF. Every other tag calls the target's k.i
            // and clamps the result into [e, f], so 1.2 becomes 1.0 when f is 1.0.
            4 -> return (b as ColorSpace.Rgb).eotf.applyAsDouble(x)
            else -> {
                val rgb = b as Rgb
                return rgb.k.i(x).coerceIn(rgb.e, rgb.f)
            }
        }
    }

    override fun invoke(o: Any) {
        when (a) {
            // Each tag delivers b to a different listener callback, and o must be the listener
            // type that tag casts to.
            6 -> (o as Player.Listener).onMediaMetadataChanged(b as MediaMetadata)
            8 -> (o as Player.Listener).onMetadata(b as Metadata)
            9 -> (o as androidx.media3.exoplayer.analytics.b_2).javaClass
            else -> (o as com.google.android.exoplayer2.Player.Listener).onTrackSelectionParametersChanged(b as TrackSelectionParameters)
        }
    }

    override fun j(task: Task<Any?>) {
        val reviewHelper = b as InAppReviewHelper
        val listener = reviewHelper.listener
    }

    override fun onClick(view: View?) {
        val target = b
        // Tags 15, 16 and 18 call into a fragment or a view model. Any other tag asks a cover
        // photos model for its refreshListener, which may be null.
        when (a) {
            15 -> {
                val fragment = target as AppBlockerWebViewDialogFragment
                fragment.onActionButtonClicked()
            }
            16 -> {
                val model = target as GenericFormViewModel
                model.onSubmitClicked()
            }
            18 -> {
                val fragment = target as ProMembershipRefundSuccessFragment
                val interactor: RefundMembershipInteractor? = fragment.interactor
                // Nothing happens when the fragment has no interactor.
                if (interactor != null) {
                    interactor.repository.fetchData()
                }
            }
            else -> {
                val model = target as CoverPhotosViewModel
                model.refreshListener?.refresh()
            }
        }
    }

    override fun onInfoWindowClick(marker: Marker) {
        val fragment = b as CrystalMapFragment
        val infoWindowData: MarkerInfoWindowData? = fragment.markerInfoWindowData
        // A click acts only when the fragment has info window data that includes a clickAction.
        if (infoWindowData != null) {
            val clickAction: ActionItemData? = infoWindowData.clickAction
            if (clickAction != null) {
                // The same info window data is read again as tracking data. Tracking is skipped
                // when that data disables click tracking or when no provider is set.
                val trackingData: BaseTrackingData? = fragment.markerInfoWindowData
                if (trackingData != null && !trackingData.disableClickTracking()) {
                    val provider = com.zomato.ui.atomiclib.init.AtomicLibInit.provider
                    if (provider != null) {
                        provider.getTrackingProvider().trackClick(trackingData)
                    }
                }
                // The listener receives the action even when tracking was skipped.
                val clickListener = fragment.markerClickListener
                if (clickListener != null) {
                    clickListener.onActionClicked(clickAction)
                }
            }
        }
    }

    override fun onSuccess(o: Any?) {
        val target = b
        when (a) {
            14 -> {
                val token = o as String
                // The token is registered with PushTokenHelper first, then passed with the
                // Application held in b to updateServerUninstallToken.
                PushTokenHelper.registerToken(token, ZUtil.shouldRegisterForPush())
                AppsFlyerLib.getInstance().updateServerUninstallToken(target as Application, token)
            }
            else -> {
                o as Void?
                (target as com.clevertap.android.sdk.inbox.i_2).g.javaClass
            }
        }
    }

    constructor(o: Any?, i: Int) {
        // Takes the target first and the tag second.
        a = i
        b = o
    }
}
