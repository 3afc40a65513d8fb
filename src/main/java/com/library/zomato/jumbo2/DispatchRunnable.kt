/*
 * Runs one deferred action on a target object, with the integer type choosing which action and
 * what class the target must be. Each branch casts the target to the class that branch expects, so
 * the code that posts this runnable must pair the type and the target correctly. Types 0 to 2
 * build an analytics row and send it through Jumbo. Type 20 sends a location event and caches the
 * location in preferences. The remaining types make view and fragment changes such as animations,
 * visibility, text size, padding and carousel scrolling, and any type that is not listed falls
 * through to the ZPayDiningStatusFragment branch. The class keeps no state beyond its two
 * constructor fields, so it can be posted again with the same effect each time.
 */
package com.library.zomato.jumbo2

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.util.TypedValue
import android.view.View
import android.view.animation.LinearInterpolator

import com.application.zomato.R
import com.library.zomato.jumbo2.tables.AuthMetrics
import com.library.zomato.jumbo2.tables.JumboTableEvents
import com.library.zomato.jumbo2.tables.MenuTracking
import com.library.zomato.jumbo2.tables.RiderPingTracking
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewTabFragment
import com.library.zomato.ordering.home.bounceback.BounceBackManagerImpl
import com.library.zomato.ordering.leaderboard.LeaderBoardFragment
import com.library.zomato.ordering.menucart.gold.views.GoldCardView
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCustomisationCarouselVH
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemHelper
import com.library.zomato.ordering.menucart.rv.viewholders.CarouselViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.PromoViewHolder
import com.library.zomato.ordering.newRestaurant.repository.GroupOrderRepo
import com.library.zomato.ordering.newRestaurant.view.GroupOrderFragment
import com.library.zomato.ordering.newRestaurant.view.fragments.MediaShowCaseFragment
import com.library.zomato.ordering.newRestaurant.widgets.floating.ZFloatingBarContentLayout
import com.panoramagl.x
import com.zomato.android.locationkit.data.TrimmedLocation
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationUtils
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.android.zcommons.genericsnippetslist.GenericSnippetDialogFragment
import com.zomato.android.zcommons.legacyViews.IconFontBadgeViewHolder
import com.zomato.android.zcommons.search.goldtoggle.GoldToggleView
import com.zomato.android.zcommons.tabbed.location.LocationSnippet
import com.zomato.android.zcommons.utils.GlowTrackingUtils
import com.zomato.android.zcommons.viewModels.AudioPlayerViewModel
import com.zomato.android.zmediakit.photos.photos.view.PhotoViewHolder
import com.zomato.chatsdk.chatuikit.snippets.BaseMessageInputSnippet
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ListHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.utils.AdapterFactoryTypes
import com.zomato.dining.maps.view.DiningMapsFragment
import com.zomato.dining.maps.view.MapsAnimatorListener
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.utils.UiUtils

import kotlin.jvm.internal.Ref

/**
 * Runnable that performs one of several deferred actions on [target], chosen by [type].
 */
class DispatchRunnable(val target: Any, val type: Int) : Runnable {

    /**
     * The action runs when a Handler or View executes the posted runnable, and each branch acts
     * only on the fields of its own target.
     */
    override fun run() {
        // A target of the wrong class throws ClassCastException, and that exception leaves run
        // because every cast sits outside the try blocks. Only the three tracking sends catch
        // failures.
        when (type) {
            0 -> {
                (target as MenuTracking).let { menuTracking ->
                    try {
                        // The row is built from the MenuTracking fields alone and sent to the
                        // named table. Unlike the next two branches, Jumbo.config is not passed to
                        // the row builder.
                        Jumbo.sendTableRow(
                                "menu_entities_app_tracking",
                                null,
                                JumboHelper.buildMenuTrackingRow(menuTracking))
                    } catch (t: Throwable) {
                        // Catching Throwable here means a failure while building or sending a row
                        // is logged and does not propagate to the thread that runs this runnable.
                        Jumbo.logException(t) // Handle any exceptions
                    }
                }
            }
            1 -> {
                // Similar logic for AuthMetrics
                (target as AuthMetrics).let { authMetrics ->
                    try {
                        // This row builder also takes Jumbo.config, so the row can carry
                        // configuration values alongside the metrics.
                        Jumbo.sendTableRow(
                                "app_auth_metrics",
                                null,
                                JumboHelper.buildAuthMetricsRow(
                                        authMetrics,
                                        Jumbo.config
                                )
                        )
                    } catch (t: Throwable) {
                        Jumbo.logException(t)
                    }
                }
            }

            2 -> {
                // Handle RiderPingTracking
                (target as RiderPingTracking).let { riderPingTracking ->
                    try {
                        // This follows the same send-and-log pattern with the rider ping table,
                        // and a failure here is logged and then swallowed.
                        Jumbo.sendTableRow(
                                "ping_tracking",
                                null,
                                JumboHelper.buildRiderPingRow(
                                        riderPingTracking,
                                        Jumbo.config
                                )
                        )
                    } catch (t: Throwable) {
                        Jumbo.logException(t)
                    }
                }
            }

            3 -> {
                (target as DineTableReviewTabFragment).run {
                    // The branch only forwards to the fragment's tab interaction, and whatever
                    // that call does on a detached fragment is up to onDelayedAction.
                    tabInteraction.onDelayedAction()
                }
            }

            4 -> {
                (target as BounceBackManagerImpl).let {
                    // The manager is passed to a static entry point rather than having a method
                    // called on it.
                    BounceBackManagerImpl.onScheduledRun(it)
                }
            }

            5 -> {
                (target as LeaderBoardFragment).run {
                    // A value below 1 counts as not yet measured. If the container is missing, 1f
                    // is stored. If it measures 0, 0f is stored, and because that is still below
                    // 1, a later run reads the height again.
                    if (userHeaderHeight < 1f) {
                        userHeaderHeight =
                                binding?.llUserInfo?.llTopContainer?.clUserTopContainer?.height?.toFloat()
                                        ?: 1f
                    }
                }
            }

            6 -> {
                (target as GoldCardView).run {
                    // The click action comes from a chain of nullable objects, so
                    // handleClickAction receives null whenever any level of the state data is
                    // missing.
                    handleClickAction(orderGoldStateData?.stateData?.cardData?.clickAction)
                }
            }

            7 -> {
                (target as Ref.ObjectRef<*>).run {
                    // The element held by the Ref must be a View. Otherwise the cast throws before
                    // the animation call is made.
                    GlowTrackingUtils.getInstance().playScaleAnimation(element as View, 200, 0.85f, 0.1f, 0.05f)
                }
            }

            8 -> {
                (target as ZTag).run {
                    // TextView.getLineCount is 0 until a layout exists, which is why this check
                    // only shrinks the text once the label has been laid out and has wrapped onto
                    // a second line.
                    if (lineCount > 1) {
                        setTextSize(
                                TypedValue.COMPLEX_UNIT_PX,
                                ResourceUtils.getDimension(R.dimen.sushi_textsize_090)
                        )
                    }
                }
            }

            9 -> {
                (target as MenuCustomisationCarouselVH).run {
                    customisationsData?.let { data ->
                        val size = data.carouselData?.itemCount ?: 0

                        // For example, with 5 carousel items, a currentPosition of 3 gives 4,
                        // which is below 5, so the pager moves to 4. A currentPosition of 4 gives
                        // 5, which is not below 5, so the pager wraps to 0.
                        val dataPosition =
                                data.currentPosition + 1

                        val previousPosition =
                                if (dataPosition < size) {
                                    dataPosition
                                } else {
                                    // When carouselData is null the size is 0, so every run
                                    // scrolls to position 0.
                                    0
                                }

                        binding.viewPager.scrollToPosition(previousPosition, true)

                        // The stored position is updated after the scroll so that the next run
                        // computes from the page now on screen.
                        data.currentPosition = previousPosition

                        handler.run {
                            // This clears every pending callback and message on this handler, not
                            // just the auto-scroll, so only one delayed auto-scroll is left
                            // queued.
                            removeCallbacksAndMessages(null)
                            // Reposting autoScrollRunnable after autoScrollDelay keeps the
                            // carousel advancing for as long as the handler is not cleared
                            // elsewhere.
                            postDelayed(autoScrollRunnable, autoScrollDelay)
                        }
                    }
                }
            }

            10 -> {
                // The helper is handed to a static method that performs the posted work.
                MenuItemHelper.runPostedAction(target as MenuItemHelper)
            }

            11 -> {
                (target as CarouselViewHolder).run {
                    if (viewPager != null) {
                        // For example, when currentPage is 999 it becomes 1000 and resets to 0
                        // before scrolling. If viewPager is null, the page counter stays
                        // unchanged.
                        currentPage++
                        // Wrap back to the first page after 1000 pages
                        if (currentPage == 1000) currentPage =
                                0

                        // Animate scroll.
                        viewPager!!.scrollToPosition(currentPage, true)
                    }
                }
            }

            12 -> {
                (target as PromoViewHolder).run {
                    // Only the first carousel item is considered, and nothing happens if there are
                    // no items or no carousel data.
                    promoCarouselData?.items?.let { ListHelper.getOrNull(0, it) }?.let { data ->
                        if (data.promo != null &&
                            data.promo?.isTracked == false
                        ) {
                            // Setting isTracked right after tracking stops repeated runs from
                            // reporting the same first promo again.
                            trackPromoAt(0)
                            data.promo?.isTracked = true
                        }
                    }
                }
            }

            13 -> {
                (target as CartItemViewHolder).lottieView?.startPlayback()
            }

            14 -> {
                // The repository is passed to a static refresh with a null argument and the
                // literal 3.
                GroupOrderRepo.refreshWithDefaults(target as GroupOrderRepo, null, 3)
            }

            15 -> {
                (target as GroupOrderFragment).run {
                    // The content is pushed below the header. The fallback dimension is used only
                    // when headerView is null, so an unmeasured header contributes its
                    // measuredHeight of 0.
                    contentView?.setPadding(
                            0,
                            headerView?.measuredHeight ?: ResourceUtils.getDimensionPixelSize(R.dimen.size_75),
                            0,
                            0
                    )
                }
            }

            16 -> {
                (target as MediaShowCaseFragment).run {
                    // The animator is started only while the fragment is attached and its activity
                    // is neither finishing nor destroyed, which keeps it from animating views of a
                    // torn-down screen.
                    if (isAdded) {
                        val hostActivity = activity
                        if (hostActivity != null && !hostActivity.isFinishing && !hostActivity.isDestroyed) {
                            showcaseAnimator?.start()
                        }
                    }
                }
            }

            17 -> {
                // Fails if the lateinit listener has not been set yet
                (target as ZFloatingBarContentLayout).floatingListener
            }

            18 -> {
                (target as IconFontBadgeViewHolder).run {
                    // The count badge is hidden with no condition.
                    countBadgeView.setVisibility(View.GONE)
                }
            }

            19 -> {
                (target as x).d
            }

            20 -> {
                (target as ZomatoLocation).let { location ->
                    if (LocationUtils.trackingHelper != null) {
                        // The prompt event is sent only when LocationUtils.trackingHelper is set.
                        // The caching below runs either way.
                        val builder = JumboTableEvents.builder()
                        builder.eventName = "fetch_location_prompt"
                        // A fixed key string selects the Gson instance when appConfig is set, and
                        // null is used otherwise. If appConfig is set but the app instance is
                        // null, an UninitializedPropertyAccessException is thrown and leaves run.
                        val promptGsonKey = if (LocationUtils.appConfig != null) {
                            if (com.application.zomato.app.ZomatoApp.instance == null) {
                                throw UninitializedPropertyAccessException(
                                        "lateinit property communicator has not been initialized")
                            }
                            "Zomato"
                        } else {
                            null
                        }
                        // The event payload is the JSON of the location prompt only, not of the
                        // whole location.
                        builder.payload = BaseGsonParser.getGson(
                                AdapterFactoryTypes.APP,
                                promptGsonKey
                        ).toJson(location.locationPrompt)
                        Jumbo.sendEvent(builder.build())
                    }
                    // Only the fields copied below reach the cache, so a ZomatoLocation field
                    // added later is not persisted unless a matching line is added here.
                    val trimmedLocation = TrimmedLocation()
                    trimmedLocation.cityId = location.cityId
                    trimmedLocation.locationId = location.locationId
                    trimmedLocation.city = location.city
                    trimmedLocation.deliverySubzoneAliasId = location.deliverySubzoneAliasId
                    trimmedLocation.entityId = location.entityId
                    trimmedLocation.entityName = location.entityName
                    trimmedLocation.entityNameAlias = location.entityNameAlias
                    trimmedLocation.entityTitle = location.entityTitle
                    trimmedLocation.entitySubtitle = location.entitySubtitle
                    trimmedLocation.entityType = location.entityType
                    trimmedLocation.locationType = location.locationType
                    trimmedLocation.entityLatitude = location.entityLatitude
                    trimmedLocation.entityLongitude = location.entityLongitude
                    trimmedLocation.userDefinedLatitude = location.userDefinedLatitude
                    trimmedLocation.userDefinedLongitude = location.userDefinedLongitude
                    trimmedLocation.locationLatitude = location.locationLatitude
                    trimmedLocation.locationLongitude = location.locationLongitude
                    trimmedLocation.isOrderLocation = location.isOrderLocation
                    trimmedLocation.isGoogleSearchEnabled = location.isGoogleSearchEnabled
                    trimmedLocation.addressId = location.addressId
                    trimmedLocation.place = location.place
                    trimmedLocation.displayTitle = location.displayTitle
                    trimmedLocation.displaySubtitle = location.displaySubtitle
                    trimmedLocation.locationAlias = location.locationAlias
                    trimmedLocation.icon = location.icon
                    trimmedLocation.distance = location.distance
                    trimmedLocation.distanceText = location.distanceText
                    trimmedLocation.lat = location.lat
                    trimmedLocation.lon = location.lon
                    trimmedLocation.shouldRefresh = location.shouldRefresh
                    trimmedLocation.poiStatus = location.poiStatus
                    // The flag is set before the preference writes that follow.
                    LocationUtils.hasCachedLocation = true
                    // The Gson key is chosen by the same rule as for the event payload, including
                    // the throw when the app instance is null.
                    val gsonKey = if (LocationUtils.appConfig != null) {
                        if (com.application.zomato.app.ZomatoApp.instance == null) {
                            throw UninitializedPropertyAccessException(
                                    "lateinit property communicator has not been initialized")
                        }
                        "Zomato"
                    } else {
                        null
                    }
                    // The trimmed location is stored as a JSON string under a fixed preference
                    // key.
                    BasePreferencesManager.putString(
                            "cached_zomato_location_v2",
                            BaseGsonParser.getGson(
                                    AdapterFactoryTypes.APP,
                                    gsonKey
                            ).toJson(trimmedLocation)
                    )
                    trimmedLocation.cityId?.let {
                        // The city id is written only when it is non-null, after conversion with
                        // toInt. The value comes first and the key second in this call.
                        BasePreferencesManager.putInt(
                                it.toInt(),
                                "cached_zomato_city_id"
                        )
                    }
                    trimmedLocation.city?.let {
                        // The metric flag is stored as the string "true" or "false", the inverse
                        // of the city's useMiles result.
                        BasePreferencesManager.putString(
                                "cached_zomato_is_metric",
                                (!it.useMiles()).toString()
                        )
                    }
                }
            }

            21 -> {
                (target as GenericListingFragment).run {
                    // Data is loaded only when the fragment is attached and its host activity is
                    // still alive, the same guard used for the showcase animation.
                    if (isAdded) {
                        val hostActivity = activity
                        if (hostActivity != null && !hostActivity.isFinishing && !hostActivity.isDestroyed) {
                            viewModel?.loadData()
                        }
                    }
                }
            }

            22 -> {
                (target as GenericSnippetDialogFragment).run {
                    // A missing view gives a height of 0, which never exceeds the threshold, so
                    // the list is then left unchanged.
                    val maxHeight =
                            view?.height ?: 0

                    // For example, on a 2000 px screen with no ratio set, the threshold is 1000,
                    // and a 1200 px view caps the list at 600. With a ratio of 0.6 set, both the
                    // threshold and the cap are 1200, because the two fallbacks differ only when
                    // the ratio is null.
                    if (maxHeight >
                        (UiUtils.getScreenHeight() * (dialogData?.dialogHeightRatio
                                ?: 0.5f)).toInt()
                    ) {
                        recyclerView.let {
                            val params =
                                    it.layoutParams

                            params?.height =
                                    (UiUtils.getScreenHeight() * (dialogData?.dialogHeightRatio
                                            ?: 0.3f)).toInt()

                            it.layoutParams =
                                    params

                            // The list gets a vertical scrollbar once it is capped, since its
                            // content may now be taller than the list.
                            it.isVerticalScrollBarEnabled =
                                    true
                        }

                        // The footer is raised by a small spacing dimension only when a context is
                        // available, and its elevation is 0 otherwise.
                        footerContainer.elevation = context?.let {
                            UiUtils.getDimenInPx(
                                    R.dimen.sushi_spacing_mini, it
                            )
                        }?.toFloat() ?: 0.0f
                    }
                }
            }

            23 -> {
                (target as GoldToggleView).run {
                    // ViewPropertyAnimator starts by itself on the next frame, so both hints fade
                    // to transparent together over 500 ms without calling start.
                    primaryHintView.animate().alpha(0f).setDuration(500)
                    secondaryHintView.animate().alpha(0f).setDuration(500)
                }
            }

            24 -> {
                // The snippet is passed to a static update method rather than having a method
                // called on it.
                LocationSnippet.onPostedUpdate(target as LocationSnippet)
            }

            25 -> {
                (target as AudioPlayerViewModel)
                        .currentPlayingIndex
                        .setValue(-1)
            }

            26 -> {
                (target as PhotoViewHolder).indicatorView?.setVisibility(View.GONE)
            }

            // The tooltip is hidden only if it exists.
            27 -> {
                (target as BaseMessageInputSnippet).tooltipView?.setVisibility(View.GONE)
            }

            28 -> {
                (target as DiningMapsFragment).run {
                    val hostActivity = activity
                    // Unlike the fragment branches above, this branch checks only that the
                    // activity is alive and does not check isAdded.
                    if (hostActivity != null && !hostActivity.isFinishing && !hostActivity.isDestroyed) {
                        // Both texts move to a translationX of 300 px, which is an absolute
                        // position and not an offset, so a repeated run leaves them in the same
                        // place.
                        val animCards =
                                ObjectAnimator.ofFloat(firstActionText, View.TRANSLATION_X, 300f)

                        val animEns =
                                ObjectAnimator.ofFloat(secondActionText, View.TRANSLATION_X, 300f)

                        val animSet = AnimatorSet()

                        animSet.duration = 500

                        animSet.playTogether(animCards, animEns)

                        // The listener receives the fragment, so the fragment can react when the
                        // slide animation finishes.
                        animSet.addListener(MapsAnimatorListener(this))

                        animSet.start()
                    }
                }
            }

            else -> {
                (target as ZPayDiningStatusFragment).run {
                    // This branch handles every type not listed above, including negative numbers
                    // and numbers above 28. The current translationY is read first so that the
                    // move is relative to it.
                    val height = statusBannerView?.translationY ?: 0f

                    statusBannerView?.visibility = View.VISIBLE

                    // For example, with translationY at 0 and a spacing of 16 px, the banner
                    // animates to -16 in 200 ms. Each further run moves it another 16 px up.
                    statusBannerView?.animate()
                            ?.translationY(height - ResourceUtils.getDimension(R.dimen.sushi_spacing_alone))
                            ?.setDuration(200)
                            ?.setInterpolator(LinearInterpolator())
                            ?.start()
                }
            }
        }
    }
}
