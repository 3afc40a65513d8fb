/*
 * Packs many unrelated small jobs into one Runnable: the constructor stores an integer selector
 * plus two untyped slots, and run() casts those slots to the types the chosen branch expects and
 * does that branch's work. Callers must pair each selector with matching target and argument
 * types, since a mismatch shows up only at run time as a ClassCastException. The branches cover
 * layout and animation tweaks, media-player callbacks, local-store and network-stream bookkeeping,
 * preference setup, and metric or event reporting. Three branches hand their work to companion
 * helpers, and any selector outside 0 through 28 falls through to the final branch.
 */
package com.application.zomato.routers

import android.app.job.JobParameters
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.application.zomato.R
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.tabbed.data.HeaderData
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.tabbed.home.HomeAnimatorListener
import com.application.zomato.user.drawer.DrawerFragment
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.source.MaskingMediaPeriod
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ads.AdsMediaSource
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.firestore.core.OnlineState
import com.google.firebase.firestore.local.ReferenceSet
import com.google.firebase.firestore.local.W
import com.google.firebase.firestore.local.h_2
import com.google.firebase.firestore.remote.ConnectivityMonitor
import com.google.firebase.firestore.util.Assert
import com.google.firebase.firestore.util.BackgroundQueue
import com.google.firebase.firestore.util.Logger
import com.google.firebase.inject.Provider
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.perf.util.Timer
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboHelper
import com.library.zomato.jumbo2.tables.AppErrorMetric
import com.library.zomato.jumbo2.tables.AppRequestMetric
import com.library.zomato.ordering.bookmarks.views.actionsheets.BottomSheetBookmarkCollectionAction
import com.library.zomato.ordering.crystalrevolution.view.InstructionsBottomSheet
import com.library.zomato.ordering.data.CartCacheConfig
import com.library.zomato.ordering.data.MenuPromoV6Data
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.home.HomeRvUpdater
import com.library.zomato.ordering.home.HomeSpacingConfigV2
import com.library.zomato.ordering.home.bounceback.BounceBackManagerImpl
import com.library.zomato.ordering.leaderboard.LeaderBoardFragment
import com.library.zomato.ordering.leaderboard.repo.LBBottomHeaderData
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.rv.viewholders.CarouselViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.ItemDescriptionViewHolder
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModelImpl
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.data.interfaces.IdProvider
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.AddBounceBackSnippetActionData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import io.grpc.Metadata
import java.io.IOException
import java.util.Collections
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Runs one of several small tasks, picked by [taskId], on [target] with [argument].
 */
class SwitchTaskRunnable(@JvmField val taskId: Int, @JvmField val target: Any?, @JvmField val argument: Any?) :
  Runnable {

  /**
   * Builds a task for selector 8, with the prepare listener as target and the media period id as
   * argument.
   */
  constructor(
      adsListener: MaskingMediaPeriod.PrepareListener,
      mediaPeriodId: MediaSource.MediaPeriodId,
      exception: IOException
  ) : this(8, adsListener, mediaPeriodId)

  /**
   * Every branch casts target and argument unchecked, so run() must only be called on an instance
   * built with the types its selector expects; a branch that returns early leaves run() entirely.
   */
  override fun run() {
    when (taskId) {
      0 -> {
        val deepLinkRouter = target as DeepLinkRouter
        val query = (argument as Uri).query
        // The query is null when the URI has none, and it is passed on as is; the router both
        // supplies the intent and launches it.
        val intent =
            QrCaptureActivity.newIntent(
                deepLinkRouter, query, null
            )
        deepLinkRouter.launchIntent(null, intent)
      }
      1 -> {
        val constraintLayout = target as ConstraintLayout
        val homeActivity = argument as HomeActivity
        // Slides the layout back to its resting vertical offset over 150 ms with an ease-in-out
        // curve, and the listener built around the home activity receives the animation's events.
        constraintLayout.animate()
            .setDuration(150L)
            .setInterpolator(FastOutSlowInInterpolator())
            .translationY(0f)
            .setListener(HomeAnimatorListener(homeActivity))
      }
      2 -> {
        val drawerFragment = target as DrawerFragment
        val headerData = argument as HeaderData?
        val view: ZRoundedImageView = drawerFragment.headerBgImageView ?: return
        // Height follows the header image's aspect ratio
        val aspectRatio = headerData?.bgImage?.aspectRatio ?: 1f
        // Example: a measured width of 300 and an aspect ratio of 1.5 give a height of 200; a
        // missing image or ratio falls back to 1, so the view becomes square.
        val height = (view.measuredWidth / aspectRatio).toInt()
        // The height is written only when it differs, and only into the existing params object; no
        // layout request is made here.
        if (view.layoutParams != null && view.layoutParams.height != height) {
          view.layoutParams.height = height
        }
        // The image call runs even when headerData is null, passing a null image.
        UiUtils.setImage(view, headerData?.bgImage, null)
      }
      3 -> {
        // Target is the event name and argument the parameter bundle, both possibly null.
        Companion.sendAppEvent(
            target as String?, argument as Bundle?
        )
      }
      4 -> {
        val jobInfoSchedulerService = target as JobInfoSchedulerService
        // Passing false tells the job scheduler that the job does not need to be rescheduled.
        jobInfoSchedulerService.jobFinished(argument as JobParameters, false)
      }
      5 -> {
        val audioEventDispatcher = target as com.google.android.exoplayer2.audio.e_2.a_2
        audioEventDispatcher.b.A(argument as String?)
      }
      6 -> {
        // Reports a released DRM session to the listener given as argument, using the window index
        // and period id held by the dispatcher.
        val eventDispatcher = target as DrmSessionEventListener.EventDispatcher
        val windowIndex = eventDispatcher.windowIndex
        val mediaPeriodId = eventDispatcher.mediaPeriodId
        (argument as DrmSessionEventListener).onDrmSessionReleased(windowIndex, mediaPeriodId)
      }
      7 -> {
        val downloads = (target as DownloadManager).currentDownloads
        argument as DownloadService
      }
      8 -> {
        val adsListener = target as MaskingMediaPeriod.PrepareListener
        val adGroupIndex = (argument as MediaSource.MediaPeriodId).adGroupIndex
        // This path always fails
        throw NullPointerException()
      }
      9 -> {
        val lazySet = target as com.google.firebase.components.n<Any?>
        val provider = argument as Provider<Any?>
        // The null check and the add run under the target's lock, so the choice between storing
        // the provider itself and storing its resolved value cannot race with another thread doing
        // the same.
        synchronized(lazySet) {
          if (lazySet.b == null) {
            lazySet.a.add(provider)
          } else {
            lazySet.b.add(provider.get())
          }
        }
      }
      10 -> {
        val localStore = target as com.google.firebase.firestore.local.g_2
        val list = argument as List<h_2>
        // Each entry is handled in turn: its first key collection becomes references for its
        // target id, its removed keys are passed to the store and then dropped from the
        // references, and its flag decides whether target data is updated.
        for (viewChanges in list) {
          val targetId = viewChanges.a
          val referenceSet: ReferenceSet = localStore.h
          for (key in viewChanges.c) {
            val reference = com.google.firebase.firestore.local.b_2(key, targetId)
            // The calls return new sets that are assigned back, so both halves of the reference
            // set change only through these reassignments.
            referenceSet.a = referenceSet.a.b(reference)
            referenceSet.b = referenceSet.b.b(reference)
          }
          val removedKeys = viewChanges.d
          // All removed keys go through the store's call before any of them is dropped from the
          // references; the two loops keep that order for the whole batch.
          for (key in removedKeys) {
            localStore.a.e().o(key)
          }
          for (key in removedKeys) {
            val reference = com.google.firebase.firestore.local.b_2(key, targetId)
            referenceSet.a = referenceSet.a.d(reference)
            referenceSet.b = referenceSet.b.d(reference)
          }
          // Only entries whose flag is false touch the stored target data.
          if (!viewChanges.b) {
            val sparseArray: SparseArray<W> = localStore.j
            val targetData = sparseArray[targetId]
            // Stops with the message naming the id when no target data is stored for it.
            Assert.b(
                targetData != null,
                "Can't set limbo-free snapshot version for unknown target: %s",
                targetId
            )
            val snapshotVersion = targetData.e
            val sequenceNumber = targetData.c
            val purpose = targetData.d
            val queryTarget = targetData.a
            val dataTargetId = targetData.b
            val resumeToken = targetData.g
            val expectedCount = targetData.h
            // The snapshot version also becomes the last limbo-free version
            val updatedTargetData =
                W(
                    queryTarget, dataTargetId, sequenceNumber, purpose, snapshotVersion, snapshotVersion,
                    resumeToken, expectedCount
                )
            // The rebuilt data replaces the old entry under the same id; the static check on old
            // and new data then decides whether the new data is also passed to the store's field
            // i.
            sparseArray.put(targetId, updatedTargetData)
            if (com.google.firebase.firestore.local.g_2.d(targetData, updatedTargetData, null)) {
              localStore.i.e(updatedTargetData)
            }
          }
        }
      }
      11 -> {
        val streamObserver = target as com.google.firebase.firestore.remote.a_2.c_2
        // All header work is skipped unless Logger.c() returns true.
        if (Logger.c()) {
          val hashMap: HashMap<String, String?> =
              HashMap<String, String?>()
          val trailers = argument as Metadata
          // With zero entries the set is the shared empty set; otherwise each key's bytes become
          // one char per byte with high byte 0, and the set is wrapped read-only.
          val keys: Set<String> = if (trailers.b == 0) Collections.emptySet() else {
            val hashSet: HashSet<String> =
                HashSet<String>(trailers.b)
            for (index in 0 until trailers.b) {
              hashSet.add(java.lang.String(trailers.e(index), 0).toString())
            }
            Collections.unmodifiableSet(hashSet)
          }
          for (next in keys) {
            // Keys are lowercased with the English locale before the lookup, so mixed-case header
            // names still match, while the map keeps the original casing.
            if (com.google.firebase.firestore.remote.g_2.e.contains(next.lowercase(Locale.ENGLISH))) {
              hashMap[next] =
                  trailers.c(Metadata.b_2(next, Metadata.d)) as String?
            }
          }
          // Logs only when at least one listed header was found, tagging the message with the
          // stream's class name and its identity hash in hex.
          if (!hashMap.isEmpty()) {
            val stream = streamObserver.`this$0`
            Logger.a(
                stream.javaClass
                    .simpleName,
                "(%x) Stream received headers: %s",
                System.identityHashCode(stream),
                hashMap
            )
          }
        }
      }
      12 -> {
        (target as com.google.firebase.firestore.remote.o).a(argument as io.grpc.android.a_2.a_3)
      }
      13 -> {
        val remoteStore = target as com.google.firebase.firestore.remote.v
        val networkStatus: ConnectivityMonitor.NetworkStatus =
            ConnectivityMonitor.NetworkStatus.REACHABLE
        val networkStatus2: ConnectivityMonitor.NetworkStatus =
            argument as ConnectivityMonitor.NetworkStatus
        val isReachable = networkStatus2 == networkStatus
        val onlineStateTracker: com.google.firebase.firestore.remote.r =
            remoteStore.e
        // Streams restart only when the store's Boolean field f is set and the new status is not
        // already reflected: reachable while ONLINE, or unreachable while OFFLINE, both skip.
        // Example: REACHABLE while OFFLINE passes both checks and restarts.
        if ((!isReachable || onlineStateTracker.a != OnlineState.ONLINE) &&
            (networkStatus2 != ConnectivityMonitor.NetworkStatus.UNREACHABLE || onlineStateTracker.a != OnlineState.OFFLINE) &&
            remoteStore.f
        ) {
          Logger.a(
              "RemoteStore",
              "Restarting streams for network reachability change."
          )
          remoteStore.d()
        }
      }
      14 -> {
        val backgroundQueue = target as BackgroundQueue
        (argument as Runnable).run()
        // release() on the queue's field is called only after the task has returned.
        backgroundQueue.a.release()
      }
      15 -> {
        val taskCompletionSource = argument as TaskCompletionSource<Any?>
        val firebaseMessaging = target as FirebaseMessaging
        // Waiters on the task see either the messaging call's value or the exception it threw.
        try {
          taskCompletionSource.setResult(firebaseMessaging.a())
        } catch (e: Exception) {
          taskCompletionSource.setException(e)
        }
      }
      16 -> {
        val config = target as com.google.firebase.perf.config.u
        val context2 = argument as Context?
        val sharedPreferences = config.a
        // Preferences are created once; a later call, or one without a context, does nothing.
        if (sharedPreferences != null || context2 == null) return
        // Creates the private preference file and keeps it on the config, so later calls return at
        // the check above.
        config.a = context2.getSharedPreferences(
            "FirebasePerfSharedPrefs", Context.MODE_PRIVATE
        )
      }
      17 -> {
        val gaugeCollector = target as com.google.firebase.perf.session.gauges.c_2
        val timer = argument as Timer?
        val reading: com.google.firebase.perf.v1.b_2? = gaugeCollector.c(timer)
        // A null reading is dropped; only non-null readings are added to the collector's field b.
        if (reading != null) {
          gaugeCollector.b.add(reading)
        }
      }
      18 -> {
        val rolloutsState = argument as com.google.firebase.remoteconfig.interop.rollouts.c_2?
        (target as com.google.firebase.remoteconfig.interop.rollouts.d_2).a(rolloutsState)
      }
      19 -> {
        val appErrorMetric = target as AppErrorMetric
        val srcId = argument as String?
        try {
          // Builds the payload from the metric and sends it with the given source id; any
          // throwable, including one from building the payload, is logged instead of escaping the
          // task.
          Jumbo.sendEvent(
              "app_error_metrics",
              srcId,
              JumboHelper.getAppErrorMetricData(appErrorMetric)
          )
        } catch (t: Throwable) {
          Jumbo.logException(t)
        }
      }
      20 -> {
        val appRequestMetric = target as AppRequestMetric
        val srcId2 = argument as String?
        try {
          // Same as the error metric branch, but for request metrics and their own event name.
          Jumbo.sendEvent(
              "app_request_metrics",
              srcId2,
              JumboHelper.getAppRequestMetricData(appRequestMetric)
          )
        } catch (t2: Throwable) {
          Jumbo.logException(t2)
        }
      }
      21 -> {
        val view2 = target as View
        val bottomSheetBookmarkCollectionAction =
            argument as BottomSheetBookmarkCollectionAction
        // The current height is read before the peek height is applied, then the view is made at
        // least as tall as the peek height. Example: height 200 with peek 350 gives 350, while
        // height 500 stays 500.
        val height = view2.height
        val peekHeight = bottomSheetBookmarkCollectionAction.getPeekHeight()
        // The parent must carry a BottomSheetBehavior, or from() throws.
        val from =
            BottomSheetBehavior.from(view2.parent as View)
        // The false flag sets the peek height without animating.
        from.setPeekHeight(peekHeight, false)
        view2.layoutParams.height =
            if (height <= bottomSheetBookmarkCollectionAction.getPeekHeight()) bottomSheetBookmarkCollectionAction.getPeekHeight() else height
      }
      22 -> {
        val bottomSheet = target as InstructionsBottomSheet
        val view3 = argument as View
        // The sheet may take at most 80% of the screen height
        val maxHeight: Int =
            (ViewUtils.getScreenHeight() * 0.8).toInt()
        // Example: a screen height of 2000 gives a cap of 1600; an 1800-pixel sheet is peeked and
        // resized to 1600, while a 1200-pixel one is left untouched.
        if (view3.height > maxHeight) {
          BottomSheetBehavior.from(view3.parent as View).setPeekHeight(maxHeight, false)
          ViewUtils.setViewHeight(maxHeight, view3)
        }
      }
      23 -> {
        val homeListFragment = target as HomeListFragment
        val string = argument as String
        val noContentView: BaseNitroOverlay<NitroOverlayData>? = homeListFragment.nitroOverlay
        // Reuses the provider's data object, setting overlay type, size type and no-content data
        // built from the string in place; with no overlay the right side is not evaluated, and
        // with no data the item becomes null.
        noContentView?.item = homeListFragment.getOverlayDataProvider().data?.apply {
          overlayType = 1
          sizeType = 5
          noContentViewData = homeListFragment.getNoContentViewData(string)
        }
        // The refresh runs whether or not an overlay exists.
        homeListFragment.refreshUi()
      }
      24 -> {
        Companion.postSnippetUpdates(
            argument as BounceBackManagerImpl,
            target as AddBounceBackSnippetActionData
        )
      }
      25 -> {
        val leaderBoardFragment = target as LeaderBoardFragment
        val ivUserTag2: ZTextView? = leaderBoardFragment.binding?.llUserInfo?.ivUserTag
        val context = leaderBoardFragment.context

        // Prefers the tag color from the header data; with no context, no data or no resolved
        // color it falls back to the theme's 500 attribute color.
        val textColor: Int =
            if (context != null) (UiUtils.getColorFromData(
                context, (argument as LBBottomHeaderData?)?.container2?.topLeftTag?.tagColorData
            )
                ?: ResourceUtils.getColorFromAttr(R.attr.themeColor500)) else ResourceUtils.getColorFromAttr(
                R.attr.themeColor500
            )
        // The corner radius is half the tag view's current height, and 0 when the binding is
        // missing.
        ViewUtils.setRoundedBackground(
            (leaderBoardFragment.binding?.llUserInfo?.ivUserTag?.height ?: 0) / 2,
            textColor,
            ivUserTag2
        )
      }
      26 -> {
        val function0 = target as Function0<*>
        val cartRepoImpl = argument as CartRepoImpl
        // The callback runs first; then the cached maxCount is lowered by one and stays null if it
        // was null. Example: 5 becomes 4.
        function0.invoke()
        val cartCacheConfig: CartCacheConfig? =
            cartRepoImpl.configData.cartCacheConfig
        if (cartCacheConfig != null) {
          cartCacheConfig.maxCount =
              cartRepoImpl.configData.cartCacheConfig?.maxCount?.let { it - 1 }
        }
      }
      27 -> {
        val itemDescriptionViewHolder = target as ItemDescriptionViewHolder
        // Example: a container height of 100 with line height 24 rounds 4.17 to 4, then a maxLines
        // of 3 caps it at 3; a height of 10 rounds 0.42 to 0, which falls back to 1.
        val descHeight =
            itemDescriptionViewHolder.descContainer.bottom - itemDescriptionViewHolder.descContainer.top
        val tvDishDesc = itemDescriptionViewHolder.dishDesc

        // As many lines as fit in the container, at least one, capped by the holder's limit
        val lineCount = Math.min(
            (descHeight.toFloat() / tvDishDesc.lineHeight).roundToInt()
                .takeIf { it > 0 } ?: 1, itemDescriptionViewHolder.maxLines
        )
        // The screen width minus the text view's width is what the truncation call receives as its
        // width.
        val width: Int =
            ViewUtils.getScreenWidth() - itemDescriptionViewHolder.dishDesc.width
        val tvDishDesc2 = itemDescriptionViewHolder.dishDesc
        tvDishDesc2.setLines(lineCount)
        val tvDishDesc3 = itemDescriptionViewHolder.dishDesc
        // A missing subtitle text is truncated as an empty string.
        tvDishDesc3.setTruncatedText(
            (argument as ImageTextSnippetDataType38).subtitle4Data?.text ?: "",
            lineCount,
            width
        )
      }
      28 -> {
        Companion.trackPromo(
            target as MenuPromoV6Data?, argument as CarouselViewHolder
        )
      }
      else -> (target as MenuFragmentViewModelImpl).handleActionItemData(
          argument as ActionItemData
      )
    }
  }

  companion object {
    @JvmStatic
    fun trackPromo(cardType: MenuPromoV6Data?, carouselViewHolder: CarouselViewHolder) {
      // Ignores a null card and an already tracked promo; otherwise fires the impression for
      // position 0 once and marks the promo so later calls skip it.
      if (cardType == null) return
      val promo = cardType.promo

      if (promo != null && !promo.isTracked) {
        carouselViewHolder.trackPromoImpression(0)
        cardType.promo?.isTracked = true
      }
    }

    private fun postSnippetUpdates(
        bounceBackManager: BounceBackManagerImpl,
        actionData: AddBounceBackSnippetActionData
    ) {
        val railRvData = bounceBackManager.bounceBackData
        val adapter = bounceBackManager.recyclerView?.adapter as? UniversalAdapter
        val recyclerView = bounceBackManager.recyclerView
        // Rail data is looked up from the manager's data and the action; its map, when present,
        // records the ids placed after the anchor.
        val railData = HomeRvUpdater.getBounceBackRailData(railRvData, actionData)
        val map = railData?.bounceBackRailMap

        // Nothing is inserted or invalidated when the action has no anchor snippet id.
        actionData.anchorSnippetID?.let { anchorSnippetId ->
            val anchorSnippetIndex = HomeRvUpdater.getSnippetPosition(
                anchorSnippetId,
                adapter?.items
            )
            // New snippets go right after the anchor snippet
            val insertIndex =
                anchorSnippetIndex?.let { if (it == -1 || it == Int.MIN_VALUE) -1 else it + 1 }
                    ?: -1
            val finalList = SearchResultCurator.getCuratedItems(actionData.items)
            // Every curated item's id is recorded against the anchor, even when the position later
            // turns out to be -1.
            finalList.forEach {
                HomeRvUpdater.addToRailMap(
                    actionData.anchorSnippetID,
                    (it as? IdProvider)?.id,
                    map
                )
            }

            val snippetsList = mutableListOf<UniversalRvData>()
            snippetsList.addAll(finalList)

            // The item now at the insertion position decides spacing: if it has a background color
            // and no spacing is applied to it, a spacer with a fixed id is appended after the new
            // items and recorded in the map too.
            val newBackgroundData = adapter?.getItem(insertIndex) as UniversalRvData?
            if ((newBackgroundData as? BgColorProvider)?.bgColor != null) {
                if (!HomeSpacingConfigV2.isSpacingApplied(newBackgroundData as BgColorProvider)) {
                    val emptySnippetRvData = EmptySnippetData()
                    emptySnippetRvData.id = "bounce_back_rail_empty_snippet"
                    snippetsList.add(emptySnippetRvData)
                    HomeRvUpdater.addToRailMap(
                        actionData.anchorSnippetID,
                        "bounce_back_rail_empty_snippet",
                        map
                    )
                }
            }

            // Items are inserted and the action marked consumed only for a valid position, while
            // item decorations are invalidated either way.
            if (insertIndex != -1) {
                adapter?.insertItems(insertIndex, snippetsList)
                actionData.setActionConsumed(true)
            }
            recyclerView?.invalidateItemDecorations()
        }
    }

    private fun sendAppEvent(eventName: String?, parameters: Bundle?) {
      // Skips all work when the crash shield reports the codeless class as crashing.
      if (com.facebook.internal.instrument.crashshield.CrashShieldHandler.isObjectCrashing(com.facebook.appevents.codeless.a_2::class.java)) return
      try {
        val context = FacebookSdk.getApplicationContext()
        // A new logger is created on the SDK's application context for each event.
        AppEventsLogger(context, null, null, null).a.d(parameters, eventName)
      } catch (e: Throwable) {
        // Any throwable is handed to the shield together with the codeless class instead of
        // escaping the task.
        com.facebook.internal.instrument.crashshield.CrashShieldHandler.a(
            com.facebook.appevents.codeless.a_2::class.java, e
        )
      }
    }
  }
}
