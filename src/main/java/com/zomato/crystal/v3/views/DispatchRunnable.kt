/*
 * Carries out one small UI task per instance on the main thread's behalf. The task is chosen by an
 * integer id, applied to a loosely typed target, and fed a loosely typed payload. run() switches
 * on taskId and casts target and payload to whatever that branch expects, so a caller must pair
 * each id with matching object types or the cast throws ClassCastException. Several branches first
 * check that the hosting fragment is added and its activity is neither finishing nor destroyed,
 * which lets a delayed post land harmlessly after the screen is gone. Any id without its own
 * branch is treated as a batch of item-animator change animations.
 */
package com.zomato.crystal.v3.views

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.transition.AutoTransition
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.application.zomato.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.android.locationkit.utils.LocationKitBundleUtils
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.tabbed.location.LocationTooltipData
import com.zomato.commons.common.ConsumableEvent
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.NetworkCallback
import com.zomato.commons.network.Resource
import com.zomato.crystal.data.CrystalOffersData
import com.zomato.crystal.data.DeliveryBgData
import com.zomato.crystal.data.HeaderData
import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.crystal.view.CrystalMapFragment
import com.zomato.crystal.view.CrystalTopFragmentV2
import com.zomato.crystal.view.OfferPillCallback
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.dining.maps.view.DiningMapsFragment
import com.zomato.dining.search.filters.DiningFilterFragment
import com.zomato.dining.search.filters.DiningRangeBarListener
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.gamification.handcricket.gameplay.HCGamePlayFragment
import com.zomato.gamification.handcricket.lobby.HCLobbyFragment
import com.zomato.library.locations.address.bottomsheet.GenericLocationSearchBottomSheet
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.library.locations.fragment.BaseLocationFragment
import com.zomato.library.locations.fragment.LocationFragment
import com.zomato.library.locations.search.model.LocationSearchDataModel
import com.zomato.library.locations.search.recyclerview.data.LocationItemData
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.library.locations.search.ui.LocationSearchViewModel
import com.zomato.mqtt.ZMqttClient
import com.zomato.mqtt.ZMqttClientConnectRunnable
import com.zomato.mqtt.init.MqttInit
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.models.MasterResApiResponseData
import com.zomato.reviewsFeed.obp.ObpBaseFragment
import com.zomato.ui.android.utils.ActivityUtils
import com.zomato.ui.atomiclib.data.KeyboardHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.snippets.BaseSnippetDialog
import com.zomato.ui.atomiclib.snippets.SnippetDialogUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.BounceBackItemAnimatorV2
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.ChangeNewViewListener
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.ChangeOldViewListener
import com.zomato.ui.lib.data.action.BlockerData
import com.zomato.ui.lib.data.action.BlockerType
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetDataType79
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.utils.ViewUtils2

/**
 * Runs one of several UI tasks, selected by [taskId], on [target] with [payload].
 */
class DispatchRunnable(
    val taskId: Int,
    val target: Any?,
    val payload: Any?
) : Runnable {

    /**
     * Task 16: payload is a marker View, and its tag picks the matching marker holder on the
     * LocationMapFragment, whose position the camera then pans to.
     */
    private fun centerOnMarker() {
        val fragment = target as LocationMapFragment
        // Holders are matched on view tag equality, and the first match wins. If the payload is
        // null, the compared tag is null too, so the first holder whose view has no tag is picked.
        val markerHolder = fragment.markerHolders.firstOrNull { it.view.tag == (payload as View?)?.tag }
        if (markerHolder != null) {
            // Pans over 300 ms with no completion callback. When no holder matches, or googleMap
            // is null, nothing moves.
            fragment.googleMap?.animateCamera(CameraUpdateFactory.newLatLng(markerHolder.marker.position), 300, null)
        }
    }

    /**
     * Task 17: anchors a location tooltip to the LocationFragment header, with the payload as the
     * tooltip data, which may be null.
     */
    private fun showLocationTooltip() {
        val fragment = target as LocationFragment
        // The fragment decides eligibility. When it refuses, no views are looked up and nothing is
        // shown.
        if (fragment.canShowTooltip()) {
            var anchor: View? = fragment.getHeaderView()?.findViewById(R.id.location_subtitle)
            val title: View? = fragment.getHeaderView()?.findViewById(R.id.location_title)
            // Falls back to the title when the subtitle is not shown
            if (anchor == null || anchor.visibility != View.VISIBLE) {
                anchor = title
            }
            // Both header views can be missing, for example when getHeaderView() returns null. In
            // that case the tooltip is skipped quietly.
            if (anchor != null) {
                // Only two size_12 and two sushi_spacing_extra dimension slots are set here. All
                // other slots in the layout config stay zero.
                val layoutConfig = LayoutConfigData(
                    0, 0, 0, 0,
                    R.dimen.size_12, R.dimen.size_12,
                    R.dimen.sushi_spacing_extra, R.dimen.sushi_spacing_extra,
                    0, 0
                )
                fragment.showTooltip(anchor, payload as LocationTooltipData?, layoutConfig)
            }
        }
    }

    /**
     * Task 19: shows ConfirmLocationFragment in the add-address container of a
     * LocationSearchActivity. It swaps the visible containers and configures the header for the
     * address flow.
     */
    private fun openConfirmLocation() {
        val activity = target as LocationSearchActivity
        val initModel = payload as ConfirmLocationFragment.InitModel
        // Clears any previous location result before the new screen appears, so observers do not
        // act on a stale selection.
        activity.model.locationResult.value = null
        // Rebuilds the init model instead of passing the payload through. The location and entity
        // types come from the starter config's map location, and showSavedAddresses comes from the
        // activity model.
        val model = ConfirmLocationFragment.InitModel(
            initModel.starterConfig,
            initModel.isAddressFlow,
            initModel.starterConfig.mapConfig?.zomatoLocation?.locationType,
            initModel.starterConfig.mapConfig?.zomatoLocation?.entityType,
            activity.model.showSavedAddresses,
            confirmUserDismissOnAddAddress = initModel.confirmUserDismissOnAddAddress
        )
        val fragment: Fragment = ConfirmLocationFragment()
        val bundle = Bundle()
        bundle.putSerializable("init_model", model)
        fragment.arguments = bundle
        // Uses replace, not add, so an earlier fragment in addAddressContainer is swapped out
        // under the "ConfirmLocationFragmentV2" tag.
        ActivityUtils.replaceFragment(
            fragment,
            activity.binding.addAddressContainer.id,
            activity.supportFragmentManager,
            "ConfirmLocationFragmentV2"
        )
        // The save-address container is always hidden here. The write is skipped when it is
        // already GONE.
        if (activity.binding.saveAddressContainer.visibility != View.GONE) {
            activity.binding.saveAddressContainer.visibility = View.GONE
        }
        // Transitions from whichever list container is on screen. This is selectLocationContainer
        // if it is visible; otherwise changeLocationContainer is assumed.
        if (activity.binding.selectLocationContainer.visibility == View.VISIBLE) {
            activity.transitionContainers(activity.binding.addAddressContainer, activity.binding.selectLocationContainer)
        } else {
            activity.transitionContainers(activity.binding.addAddressContainer, activity.binding.changeLocationContainer)
        }
        activity.setConfirmLocationShown(true)
        // Dismisses the soft keyboard, since the confirm screen shows a map rather than a text
        // field.
        KeyboardHelper.hideKeyboard(activity, activity, 1)
        // The header appears only when the activity supports the address flow and the payload asks
        // for it. Only then is isAddressFlow copied into the model and the header raised by
        // size_40 of elevation.
        if (activity.isAddressFlowSupported() && initModel.isAddressFlow) {
            activity.model.isAddressFlow = initModel.isAddressFlow
            activity.binding.headerContainer.visibility = View.VISIBLE
            activity.binding.headerContainer.translationZ = ResourceUtils.getDimension(R.dimen.size_40)
            activity.setupHeader(initModel.starterConfig)
        } else {
            activity.binding.headerContainer.visibility = View.GONE
        }
    }

    /**
     * Task 21: animates layout changes of the location containers. When the payload is true, it
     * also resets and reloads a visible save-address form.
     */
    private fun animateLocationContainers() {
        val activity = target as LocationSearchActivity
        val transition: TransitionSet = AutoTransition()
        transition.setInterpolator(AccelerateDecelerateInterpolator())
        // Ordering 0 is ORDERING_TOGETHER, so all child transitions of the AutoTransition run at
        // once over 350 ms.
        transition.setOrdering(0)
        transition.setDuration(350L)
        // The same transition is registered on both the root and content layouts. The next
        // visibility or size changes in either one are then animated.
        TransitionManager.beginDelayedTransition(activity.binding.rootLayout, transition)
        TransitionManager.beginDelayedTransition(activity.binding.contentLayout, transition)
        // A null payload counts as false. The form is touched only when the save-address container
        // is visible.
        if (activity.binding.saveAddressContainer.visibility == View.VISIBLE && (payload as Boolean?) == true) {
            // Looks up the fragment by tag. The safe casts leave saveAddressFragment null when the
            // tag is absent or the type differs, and then both form calls are skipped.
            val fragment = activity.findFragment("SaveAddressFragment")
            val saveAddressFragment = (fragment as? BaseLocationFragment) as? SaveAddressFragment
            if (saveAddressFragment != null) {
                saveAddressFragment.viewmodel.resetAddressForm()
            }
            if (saveAddressFragment != null) {
                saveAddressFragment.viewmodel.refreshAddressForm()
            }
        }
    }

    /**
     * Task 20: opens LocationSearchFragment in the change-location container using the payload
     * starter config. It then records the change-location state and the full-screen mode.
     */
    private fun openChangeLocation() {
        val activity = target as LocationSearchActivity
        val config = payload as LocationSearchActivityStarterConfig
        // Lowers the header's elevation to sushi_spacing_femto, the reverse of the size_40 raise
        // in openConfirmLocation.
        activity.binding.headerContainer.translationZ = ResourceUtils.getDimension(R.dimen.sushi_spacing_femto)
        val bundle = LocationKitBundleUtils.toBundle(config)
        val fragment: Fragment = LocationSearchFragment()
        fragment.arguments = bundle
        ActivityUtils.replaceFragment(
            fragment,
            activity.binding.changeLocationContainer.id,
            activity.supportFragmentManager,
            "ChangeLocationFragment"
        )
        // The change-location screen slides in over save-address when that container is visible,
        // and over add-address otherwise.
        if (activity.binding.saveAddressContainer.visibility == View.VISIBLE) {
            activity.transitionToChangeLocation(
                activity.binding.changeLocationContainer,
                activity.binding.saveAddressContainer,
                config
            )
        } else {
            activity.transitionToChangeLocation(
                activity.binding.changeLocationContainer,
                activity.binding.addAddressContainer,
                config
            )
        }
        activity.setChangeLocationShown(true)
        // Full-screen mode follows the starter config's flag for every open.
        activity.setLocationFullScreen(config.isLocationFullScreen)
    }

    /**
     * Task 23: reports a connect request for the ZMqttClient target and starts the connection only
     * while the app is in the foreground. The payload must be a Context.
     */
    private fun connectMqtt() {
        val client = target as ZMqttClient
        val context = payload as Context
        try {
            // Counts the app's broadcast receivers and stores the number as receiverCount. A
            // Throwable thrown while counting is logged to the tracker, and the count becomes null
            // instead of aborting the connect.
            val receiverCount: Int? = try {
                var count: Int? = null
                val packageManager = context.packageManager
                if (packageManager != null) {
                    val packageName = context.applicationContext.packageName
                    // Android 13 (TIRAMISU) and above need the PackageInfoFlags overload. Older
                    // versions use the int-flags overload, which is deprecated there.
                    val packageInfo: PackageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0L))
                    } else {
                        packageManager.getPackageInfo(packageName, 0)
                    }
                    // Flags of 0 do not ask for receivers, and the platform leaves
                    // PackageInfo.receivers null in that case. count then stays null and the
                    // fallback below supplies the number.
                    count = packageInfo.receivers?.size
                }
                // Fallback: counts receivers that match the CONNECTIVITY_CHANGE intent. The result
                // is null when there is no package manager or the query returns null.
                count ?: context.packageManager?.queryBroadcastReceivers(
                    Intent("android.net.conn.CONNECTIVITY_CHANGE"),
                    0
                )?.size
            } catch (err: Throwable) {
                MqttInit.tracker?.logException(err)
                null
            }
            // Stored on the client before the listener call, so the listener and any later reader
            // see the same value.
            client.receiverCount = receiverCount
            // The listener hears about every request, including ones the foreground check below
            // drops. The second argument tells it whether the process lifecycle is at least
            // RESUMED.
            client.connectionListener?.onConnectRequest(
                client.sessionId,
                ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED),
                client.receiverCount,
                MqttInit.tracker != null
            )
            // Connects only while the app is in the foreground
            if (!ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                return
            }
            MqttInit.tracker?.logEvent("CONNECT_REQUEST")
            // connect runs asynchronously. The token returned must receive its callback right away
            // so the result is routed to ZMqttClientConnectRunnable.
            val token = client.getAndroidClient().connect(client.getConnectOptions(), null, null)
            token.actionCallback = ZMqttClientConnectRunnable(client)
        } catch (e: IllegalArgumentException) {
            // Only IllegalArgumentException is reported as a connect failure, with the client id
            // and message, followed by handleConnectFailure(). Any other exception from connect
            // propagates out of run().
            client.connectionListener?.onConnectFailure(
                client.getAndroidClient().clientId,
                e.message,
                false
            )
            client.handleConnectFailure()
        }
    }

    /**
     * Task 24: takes the master restaurant response from the payload Resource and hands the
     * selected tab's data to the callback. A null callback makes this a no-op.
     */
    @Suppress("UNCHECKED_CAST")
    private fun deliverSelectedTab() {
        val callback = target as NetworkCallback<Any?>?
        if (callback != null) {
            // The payload itself must be a Resource, though its data may be null. The first tab
            // flagged isSelected == true wins, and onSuccess receives null when no tab is selected
            // or metadata is missing.
            val response = (payload as Resource<*>).data as MasterResApiResponseData?
            val tabData = response?.tabsMetadata?.tabs?.firstOrNull { it.isSelected == true }?.tabData
            callback.onSuccess(tabData)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun showObpList() {
        // Task 25: shows the payload list in the ObpBaseFragment adapter.
        val fragment = target as ObpBaseFragment
        val list = payload as List<UniversalRvData>
        // The loader is hidden before the data is set, so the list replaces the loader in one
        // step.
        fragment.loaderView?.visibility = View.GONE
        fragment.adapter?.setData(list)
    }

    private fun notifySearchText() {
        // Task 26: forwards the payload text to the search bar's listener. Nothing happens when no
        // listener is attached.
        val searchBar = target as VSearchBar
        val text = payload as String
        searchBar.searchListener?.onTextChanged(text)
    }

    /**
     * Task 27: removes a toast view from its container so it slides out toward the top.
     */
    private fun removeToast() {
        val container = target as ViewGroup
        val toastView = payload as View
        // The delayed transition must begin before removeView. It captures the current layout, and
        // the removal is then animated as a Slide from Gravity.TOP instead of vanishing at once.
        TransitionManager.beginDelayedTransition(container, Slide(Gravity.TOP))
        container.removeView(toastView)
    }

    /**
     * Ids 0 to 28 have their own branches. Every other id falls through to the item-animator
     * change batch at the end.
     */
    override fun run() {
        when (taskId) {
            0 -> {
                // Task 0: sizes the CrystalFragmentV3 bottom sheet from the map height and sets
                // the header translation. It computes the masthead scroll offset once, then
                // updates the delivery background.
                val fragment = target as CrystalFragmentV3
                // A fragment that is not added is treated as having no activity, so the branch is
                // skipped after the fragment detaches.
                val addedFragment: Fragment? = if (fragment.isAdded) fragment else null
                val activity = addedFragment?.activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    val mapHeight = fragment.getMapHeight()
                    // Accessed for its initialisation check
                    OrderTrackingSDK.getInstance().config
                    // Example: with screen 2000 px, map 900 and bottom padding 100, the visible
                    // map is 800. The sheet is then 1200, and a banner of 150 leaves a peek height
                    // of 1050.
                    val visibleMapHeight = mapHeight - (fragment.mapBottomPadding ?: 0)
                    // The sheet takes everything below the visible part of the map.
                    val sheetHeight = UiUtils.getScreenHeight() - visibleMapHeight
                    val context = fragment.context
                    val bannerHeight = if (context != null) {
                        fragment.bannerContainer?.let { UiUtils.getViewHeight(context, it, 0) } ?: 0
                    } else {
                        0
                    }
                    // The banner's measured height is subtracted so the banner is not hidden
                    // behind the collapsed sheet. Without a context or a banner container, nothing
                    // is subtracted.
                    fragment.bottomSheetBehavior?.peekHeight = sheetHeight - bannerHeight
                    // The view model derives the translation from the raw map height and padding.
                    // The header is moved only when a value comes back.
                    val headerTranslation = fragment.viewModel?.getHeaderTranslation(mapHeight, fragment.mapBottomPadding ?: 0)
                    if (headerTranslation != null) {
                        fragment.headerView?.setHeaderTranslation(headerTranslation)
                    }
                    val viewModel = fragment.viewModel
                    // Runs only while mastHeadTop is still null, so once it is set this setup is
                    // skipped on later runs. It also needs the view model to report the masthead
                    // as enabled.
                    if (viewModel != null && viewModel.isMastHeadEnabled() && fragment.mastHeadTop == null) {
                        // mastHeadTop is the header translation plus the map height, or 0 when no
                        // translation was returned.
                        fragment.mastHeadTop = if (headerTranslation != null) headerTranslation + mapHeight else 0
                        val carouselConfig = fragment.viewModel?.getMastHeadCarouselLD()?.value?.second
                        if (carouselConfig != null && fragment.mastHeadTop != null) {
                            val currentViewModel = fragment.viewModel
                            if (currentViewModel == null || currentViewModel.isMastHeadEnabled()) {
                                val extraSpacing = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                                val carouselHeight = UiUtils.dpToPx(148)
                                val mastHeadHeight = fragment.mastHeadView?.height ?: 0
                                // The collapsed height adds the collapsed margin, the masthead
                                // view's current height and a fixed 148 dp carousel. For instance,
                                // 40 + 200 + 444 px (148 dp at density 3) gives 684.
                                val collapsedHeight = ResourceUtils.getDimensionPixelOffset(R.dimen.crystal_collapsed_margin) +
                                        mastHeadHeight + carouselHeight
                                // Continuing that example, with mastHeadTop 600 and extra spacing
                                // 24, the scroll offset is 684 − 600 + 24 = 108. A size_7 of 21 px
                                // then makes the value passed on 129.
                                val scrollOffset = collapsedHeight - (fragment.mastHeadTop ?: 0) + extraSpacing
                                val mastHeadScrollOffset = ResourceUtils.getDimensionPixelOffset(R.dimen.size_7) + scrollOffset
                                fragment.viewModel?.setMastHeadScrollOffset(mastHeadScrollOffset)
                                // Nested scrolling is turned on and the header is marked
                                // collapsable, so the collapse icon becomes visible together with
                                // the masthead offset.
                                fragment.nestedScrollView?.isNestedScrollingEnabled = true
                                val headerView = fragment.headerView
                                if (headerView != null) {
                                    headerView.headerData?.isCollapsable = true
                                    headerView.collapseIcon?.visibility =
                                        if (headerView.headerData?.isCollapsable == true) View.VISIBLE else View.GONE
                                }
                                // The delay is the whole-number value times 1000, which reads it
                                // as seconds. For example, 2 posts task 2 of CrystalViewRunnable
                                // after 2000 ms. With no delay configured, nothing is posted.
                                val animationTriggerDelay = carouselConfig.animationTriggerDelay
                                if (animationTriggerDelay != null) {
                                    fragment.handler.postDelayed(
                                        CrystalViewRunnable(fragment, 2),
                                        (animationTriggerDelay.toInt() * 1000).toLong()
                                    )
                                }
                            }
                        }
                    }
                    // Runs on every pass of the activity-alive branch, even when the masthead
                    // block was skipped. It receives the visible map height and the payload
                    // background data, which may be null.
                    fragment.viewModel?.updateDeliveryBg(visibleMapHeight, payload as DeliveryBgData?, fragment.mapBottomPadding)
                }
            }

            1 -> {
                // Task 1: runs the payload Runnable for CrystalMapFragmentV3 only while its
                // activity is alive. It then removes the map's camera-idle listener.
                val fragment = target as CrystalMapFragmentV3
                val runnable = payload as Runnable
                val activity = fragment.activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    // The payload runs first and the listener is cleared second. A later
                    // camera-idle event then no longer reaches whatever listener was set.
                    runnable.run()
                    fragment.googleMap.setOnCameraIdleListener(null)
                }
            }

            2 -> {
                // Task 2: reveals offers on CrystalTopFragmentV3. It shows the offer pill, fades
                // in the offers container, and then either re-shows existing offer snippets or
                // builds three new ones around the marker.
                val fragment = target as CrystalTopFragmentV3
                val offersData = payload as CrystalOffersData
                val addedFragment: Fragment? = if (fragment.isAdded) fragment else null
                val activity = addedFragment?.activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    // Enables the direction button on the map view before the offer pill is shown.
                    fragment.mapView?.setDirectionButtonVisibility(true)
                    if (fragment.mapView != null) {
                        // The pill id comes from the first item of the first timeline snippet, but
                        // only when that snippet is a SnippetItemListResponse and the item is a
                        // type-79 image-text snippet. Otherwise the id passed is null.
                        val timelineData = offersData.timelineDataV2?.orderStatusTimelineData
                        val snippetData = if (timelineData != null) {
                            ListUtils2.getItemAt(0, timelineData)?.snippetData
                        } else {
                            null
                        }
                        val firstItem = (snippetData as? SnippetItemListResponse)?.itemList?.let {
                            ListUtils2.getItemAt(0, it)
                        }
                        val typeSnippetData = firstItem as? V2ImageTextSnippetDataType79
                        // Offer pill is shown with the first timeline snippet id
                        fragment.mapView?.showOfferPill(typeSnippetData?.id, OfferPillCallback(fragment), offersData.offerPillButton)
                    }
                    // Alpha is zeroed before the container becomes visible so it does not flash at
                    // full opacity before the 150 ms fade-in.
                    fragment.offersContainer?.alpha = 0f
                    fragment.offersContainer?.visibility = View.VISIBLE
                    AnimatorUtil.getFadeInAnimator(fragment.offersContainer!!, 150L).start()

                    // Snippets that already exist are reset to full scale and faded in over 50 ms,
                    // so a repeat run does not add duplicates.
                    val offerSnippets = fragment.offerSnippets
                    if (offerSnippets != null && offerSnippets.isNotEmpty()) {
                        for (snippet in offerSnippets) {
                            snippet.scaleX = 1f
                            snippet.scaleY = 1f
                            snippet.visibility = View.VISIBLE
                            AnimatorUtil.getFadeInAnimator(snippet, 50L).start()
                        }
                    } else {
                        // New snippets need marker data and a screen point for it. If either is
                        // missing, no snippets are added and onOffersShown is not called.
                        val markerData = offersData.markerData
                        if (markerData != null) {
                            val point = fragment.mapView?.getScreenPoint(markerData)
                            if (point != null) {
                                // Horizontal offsets are fractions of screen width: +5%, −25% and
                                // −45%. On a 1080 px screen these are 54, −270 and −486. Vertical
                                // offsets are the top offset times −0.3, −0.4 and −0.14, or 0 when
                                // the top offset is unset.
                                fragment.addOfferSnippet(
                                    ListUtils2.getItemAt(0, offersData.offers)?.snippetData as? CrystalOfferSnippetData,
                                    offersData.config?.shimmerMaxCount,
                                    point,
                                    UiUtils.getScreenWidth(activity) * 0.05f,
                                    fragment.viewModel?.getTopOffsetLD()?.value?.let { (it * -0.3).toFloat() } ?: 0f
                                )
                                // Second offer (index 1), placed left of the marker and highest of
                                // the three.
                                fragment.addOfferSnippet(
                                    ListUtils2.getItemAt(1, offersData.offers)?.snippetData as? CrystalOfferSnippetData,
                                    offersData.config?.shimmerMaxCount,
                                    point,
                                    UiUtils.getScreenWidth(activity) * -0.25f,
                                    fragment.viewModel?.getTopOffsetLD()?.value?.let { it * -0.4f } ?: 0f
                                )
                                // Third offer (index 2), placed furthest left with the smallest
                                // lift.
                                fragment.addOfferSnippet(
                                    ListUtils2.getItemAt(2, offersData.offers)?.snippetData as? CrystalOfferSnippetData,
                                    offersData.config?.shimmerMaxCount,
                                    point,
                                    UiUtils.getScreenWidth(activity) * -0.45f,
                                    fragment.viewModel?.getTopOffsetLD()?.value?.let { it * -0.14f } ?: 0f
                                )
                                // The view model is told the offers were shown before the marker
                                // animation starts at the same screen point.
                                fragment.viewModel?.onOffersShown()
                                fragment.animateOfferMarker(point)
                            }
                        }
                    }
                }
            }

            3 -> {
                // Task 3: passes the payload header data, which may be null, to
                // CrystalFragmentV2.updateHeader.
                val fragment = target as CrystalFragmentV2
                fragment.updateHeader(payload as HeaderData?)
            }

            4 -> {
                val fragment = target as CrystalFragmentV2
                // Task 4 uses the platform android.transition classes, not androidx, so the
                // payload must be a platform TransitionSet. The loader is hidden before the
                // transition begins on contentContainer.
                val set = payload as android.transition.TransitionSet
                fragment.loaderView?.visibility = View.GONE
                android.transition.TransitionManager.beginDelayedTransition(
                    fragment.contentContainer,
                    set
                )
            }

            5 -> {
                // Task 5: same as task 1 but for CrystalMapFragment. It runs the payload only
                // while the activity is alive, then clears the camera-idle listener.
                val fragment = target as CrystalMapFragment
                val runnable = payload as Runnable
                val activity = fragment.activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    runnable.run()
                    fragment.googleMap.setOnCameraIdleListener(null)
                }
            }

            6 -> {
                // Task 6: the CrystalTopFragmentV2 version of task 2, with the same pill, fade and
                // three-offset snippet placement.
                val fragment = target as CrystalTopFragmentV2
                val offersData = payload as CrystalOffersData
                val addedFragment: Fragment? = if (fragment.isAdded) fragment else null
                val activity = addedFragment?.activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    fragment.mapView?.setDirectionButtonVisibility(true)
                    val mapView = fragment.mapView
                    if (mapView != null) {
                        // Pill id comes from the same first-timeline-item lookup as in task 2.
                        val timelineData = offersData.timelineDataV2?.orderStatusTimelineData
                        val snippetData = if (timelineData != null) {
                            ListUtils2.getItemAt(0, timelineData)?.snippetData
                        } else {
                            null
                        }
                        val firstItem = (snippetData as? SnippetItemListResponse)?.itemList?.let {
                            ListUtils2.getItemAt(0, it)
                        }
                        val typeSnippetData = firstItem as? V2ImageTextSnippetDataType79
                        mapView.showOfferPill(typeSnippetData?.id, OfferPillCallback(fragment), offersData.offerPillButton)
                    }
                    // Same alpha-then-visible order as task 2 to avoid a flash before the fade.
                    fragment.offersContainer?.alpha = 0f
                    fragment.offersContainer?.visibility = View.VISIBLE
                    AnimatorUtil.getFadeInAnimator(fragment.offersContainer!!, 150L).start()

                    // Existing snippets are re-shown. Otherwise up to three are built at the same
                    // offsets as in task 2.
                    val offerSnippets = fragment.offerSnippets
                    if (offerSnippets != null && offerSnippets.isNotEmpty()) {
                        for (snippet in offerSnippets) {
                            snippet.scaleX = 1f
                            snippet.scaleY = 1f
                            snippet.visibility = View.VISIBLE
                            AnimatorUtil.getFadeInAnimator(snippet, 50L).start()
                        }
                    } else {
                        val markerData = offersData.markerData
                        if (markerData != null) {
                            val point = fragment.mapView?.getScreenPoint(markerData)
                            if (point != null) {
                                // Offsets match task 2: +5%, −25% and −45% of screen width, with
                                // vertical factors −0.3, −0.4 and −0.14 of the top offset.
                                fragment.addOfferSnippet(
                                    ListUtils2.getItemAt(0, offersData.offers)?.snippetData as? CrystalOfferSnippetData,
                                    offersData.config?.shimmerMaxCount,
                                    point,
                                    UiUtils.getScreenWidth(activity) * 0.05f,
                                    fragment.viewModel?.getTopOffsetLD()?.value?.let { (it * -0.3).toFloat() } ?: 0f
                                )
                                fragment.addOfferSnippet(
                                    ListUtils2.getItemAt(1, offersData.offers)?.snippetData as? CrystalOfferSnippetData,
                                    offersData.config?.shimmerMaxCount,
                                    point,
                                    UiUtils.getScreenWidth(activity) * -0.25f,
                                    fragment.viewModel?.getTopOffsetLD()?.value?.let { it * -0.4f } ?: 0f
                                )
                                fragment.addOfferSnippet(
                                    ListUtils2.getItemAt(2, offersData.offers)?.snippetData as? CrystalOfferSnippetData,
                                    offersData.config?.shimmerMaxCount,
                                    point,
                                    UiUtils.getScreenWidth(activity) * -0.45f,
                                    fragment.viewModel?.getTopOffsetLD()?.value?.let { -0.14f * it } ?: 0f
                                )
                                fragment.viewModel?.onOffersShown()
                                fragment.animateOfferMarker(point)
                            }
                        }
                    }
                }
            }

            7 -> {
                // Task 7: routes a blocker to the matching CrystalFragmentV2VMImpl event or flag.
                // Blocker types with no branch are ignored.
                val blocker = target as BlockerData
                val vm = payload as CrystalFragmentV2VMImpl
                when (blocker.type) {
                    BlockerType.ALERT -> vm.alertEvent.value = ConsumableEvent(blocker.alert)
                    BlockerType.APP_RATING -> vm.showAppRating.value = true
                    BlockerType.CLICK_ACTION -> vm.handleClickAction(blocker.clickAction)
                    BlockerType.TOOLTIP -> {
                        // The share-order tooltip is shown only once
                        if (!BasePreferencesManager.getBoolean("key_share_order_tour", false) && !vm.isShareTourSuppressed) {
                            // Besides the stored preference, vm.isShareTourSuppressed must be
                            // false for the tooltip event to be posted.
                            vm.tooltipEvent.value = ConsumableEvent(blocker.tooltip)
                            // The flag is written right after posting, so later runs and later
                            // sessions find it true and skip the tooltip. hasShownShareTour
                            // records this for the current view model.
                            BasePreferencesManager.putBoolean("key_share_order_tour", true)
                            vm.hasShownShareTour = true
                        }
                    }
                    BlockerType.NOTIFICATION_PERMISSION -> vm.requestNotificationPermission.value = true
                    else -> {
                    }
                }
            }

            8 -> {
                // Task 8: forwards the payload action item to the view model's click handler with
                // both extra arguments null.
                val vm = target as CrystalFragmentV2VMImpl
                val item = payload as ActionItemData
                vm.handleActionItemClick(item, null, null)
            }

            9 -> {
                val actionItemData = target as ActionItemData
                // Task 9: here the action item is the target and the fragment is the payload, the
                // reverse of most branches.
                val fragment = payload as DiningMapsFragment
                // Only "refresh_pages" checks that the activity is alive, and it calls
                // handleRefreshPages with true. Other action types go to handleMapClickActions,
                // with an activity that may be null.
                if (actionItemData.actionType == "refresh_pages") {
                    val activity = fragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        fragment.mapsViewModel?.handleRefreshPages(actionItemData, true)
                    }
                } else {
                    fragment.mapsViewModel?.handleMapClickActions(actionItemData, fragment.activity)
                }
            }

            10 -> {
                val fragment = target as DiningFilterFragment
                // Task 10: sets the DiningFilterFragment sheet to the fragment's computed height
                // and clears bottom padding on its list and range container.
                val sheetHeight = fragment.getSheetHeight()
                val view = payload as View?
                if (view != null) {
                    // Outlined helper applied to the parent view with the sheet height
                    BottomSheetBehavior.from(view.parent as View).setPeekHeight(sheetHeight, false)
                }
                // Called even when the payload view is null. When the view exists, the peek height
                // above is set without animation (false).
                ViewUtils.setViewHeight(sheetHeight, view)
                val recyclerView = fragment.recyclerView
                if (recyclerView != null) {
                    // Bottom padding goes to 0 on the recycler and the range container, each only
                    // if it exists.
                    ViewUtils2.setBottomPadding(0, recyclerView)
                }
                val rangeFilterContainer = fragment.containerView
                if (rangeFilterContainer != null) {
                    ViewUtils2.setBottomPadding(0, rangeFilterContainer)
                }
            }

            11 -> {
                val fragment = target as DiningFilterFragment
                val container = payload as FilterObject.FilterContainer
                val filterItemList = container.filterItemList
                // A range bar needs more than two steps
                if ((filterItemList?.size ?: 0) > 2) {
                    // Task 11 setup: size is the step count and later becomes the range end. For
                    // example, 5 items give total value 5 and labels keyed 1 to 5.
                    var size = filterItemList?.size ?: 0
                    val rangeBar = fragment.rangeBar
                    if (rangeBar != null) {
                        rangeBar.reset()
                        rangeBar.drawPitstops = true
                        rangeBar.invalidate()
                        rangeBar.setLineThickness(ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_nano))
                        rangeBar.setThumbSize(ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_alone))
                        rangeBar.setShowBubbles(true)
                        rangeBar.setPitstopTextSize(ResourceUtils.getDimensionPixelSize(R.dimen.z_spacing_10))
                        rangeBar.setThumbColor(ResourceUtils.getColorFromAttr(R.attr.themeColor400))
                        rangeBar.setDisabledLineColor(ResourceUtils.getColor(R.color.sushi_grey_100))
                        rangeBar.setTypeFace(fragment.typeface)
                        // Total value is set before the labels and range values that depend on the
                        // step count.
                        rangeBar.setTotalValue(size)
                        val bubbleLabels = HashMap<Int, String>()
                        val pitstopLabels = HashMap<Int, String>()
                        // Int.MIN_VALUE marks "not found" for the applied start and end indices.
                        var startIndex = Int.MIN_VALUE
                        var endIndex = Int.MIN_VALUE
                        // Indices are 1-based, so item index − 1 is read from the list. Missing
                        // text becomes an empty bubble label.
                        for (index in 1..size) {
                            val item = filterItemList?.get(index - 1)
                            bubbleLabels[index] = item?.textData?.text ?: ""
                            // The first applied item sets startIndex, and each later applied item
                            // overwrites endIndex. For example, applied items 2, 3 and 4 give
                            // start 2 and end 4.
                            if (item != null && item.isApplied) {
                                if (startIndex == Int.MIN_VALUE) {
                                    startIndex = index
                                } else {
                                    endIndex = index
                                }
                            }
                            // Only the first step shows topLabel and the last shows bottomLabel.
                            // Middle steps get empty pitstop labels.
                            when (index) {
                                1 -> pitstopLabels[index] = container.topLabel ?: ""
                                size -> pitstopLabels[index] = container.bottomLabel ?: ""
                                else -> pitstopLabels[index] = ""
                            }
                        }
                        rangeBar.setBubbleLabels(bubbleLabels)
                        rangeBar.setPitstopLabels(pitstopLabels)
                        rangeBar.setRangeColor(null)
                        // A valid range needs two distinct applied items. With one applied item,
                        // or none, the start becomes 1 and the end stays at the full size. For
                        // example, a single applied item 3 of 5 gives the range 1 to 5.
                        if (startIndex != Int.MIN_VALUE && endIndex != Int.MIN_VALUE && startIndex < endIndex) {
                            size = endIndex
                        } else {
                            startIndex = 1
                        }
                        // A positive saved start or end from the fragment beats the applied-item
                        // range. This keeps a user's earlier selection when the filter is redrawn.
                        val savedStart = fragment.rangeStart
                        fragment.rangeStart = if (savedStart > 0) savedStart else startIndex
                        val savedEnd = fragment.rangeEnd
                        if (savedEnd > 0) {
                            size = savedEnd
                        }
                        fragment.rangeEnd = size
                        // The fragment's rangeEnd is updated to the same end value pushed to the
                        // bar, so both stay in sync.
                        rangeBar.setRangeValues(fragment.rangeStart, size)
                        rangeBar.setRangeListener(DiningRangeBarListener(fragment, filterItemList))
                    }
                    fragment.titleTextView?.text = container.textData?.text ?: ""
                    val currentRangeBar = fragment.rangeBar
                    if (currentRangeBar != null) {
                        // The real values are 1-based, and subtracting 1 turns them into 0-based
                        // list indices for getRangeText.
                        fragment.rangeTextView?.text = DiningFilterFragment.getRangeText(
                            filterItemList,
                            currentRangeBar.realStartValue - 1,
                            currentRangeBar.realEndValue - 1
                        )
                    }
                    fragment.containerView?.visibility = View.VISIBLE
                } else {
                    // Fewer than three filter items hide the whole range container, and the bar is
                    // left untouched.
                    fragment.containerView?.visibility = View.GONE
                }
            }

            12 -> {
                // Task 12: plays a 500 ms reveal on the payload container and then notifies the
                // status interaction. Both happen only while the fragment is added and its
                // activity is alive.
                val fragment = target as ZPayDiningStatusFragment
                val animatedViewContainer = payload as FrameLayout
                val addedFragment: Fragment? = if (fragment.isAdded) fragment else null
                val activity = addedFragment?.activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    AnimatorUtil.getRevealAnimator(animatedViewContainer, 500L, true).start()
                    fragment.statusInteraction?.onAnimatedViewShown()
                }
            }

            13 -> {
                val fragment = target as HCGamePlayFragment
                // Task 13: invokes the payload lambda only while the HCGamePlayFragment is added
                // and its activity is alive.
                val lambda = payload as () -> Unit
                val addedFragment: Fragment? = if (fragment.isAdded) fragment else null
                val activity = addedFragment?.activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    lambda.invoke()
                }
            }

            14 -> {
                val fragment = payload as HCLobbyFragment
                val overlayData = target as NitroOverlayData
                // Task 14: overlay type 3 shows the dim background, and any other type hides it.
                if (overlayData.overlayType == 3) {
                    fragment.overlayBackground?.visibility = View.VISIBLE
                } else {
                    fragment.overlayBackground?.visibility = View.GONE
                }
                // Type 0 hides the overlay container, and every other type shows it. So type 3
                // shows both, and type 0 hides both.
                if (overlayData.overlayType == 0) {
                    fragment.overlayContainer?.visibility = View.GONE
                } else {
                    fragment.overlayContainer?.visibility = View.VISIBLE
                }
                val nitroOverlay = fragment.nitroOverlay
                if (nitroOverlay != null) {
                    // The hand-cricket shimmer layout is written into the overlay data before
                    // setItem, so the overlay uses that shimmer.
                    overlayData.shimmerLayoutID = R.layout.shimmer_hand_cricket
                    nitroOverlay.setItem(overlayData)
                }
                // The overlay is stretched to full screen height. A context is needed to make it
                // and its shimmer view transparent.
                fragment.nitroOverlay?.layoutParams?.height = UiUtils.getScreenHeight()
                val context = fragment.context
                if (context != null) {
                    fragment.nitroOverlay?.findViewById<ShimmerView>(R.id.shimmer_view)
                        ?.setBackgroundColor(ContextCompat.getColor(context, R.color.color_transparent))
                    fragment.nitroOverlay?.setBackgroundColor(ContextCompat.getColor(context, R.color.color_transparent))
                }
            }

            15 -> {
                // Task 15: focuses the sheet's search bar and shows the keyboard for it, but only
                // while the sheet is added and its activity is alive.
                val sheet = target as GenericLocationSearchBottomSheet
                val context = payload as Context
                val addedFragment: Fragment? = if (sheet.isAdded) sheet else null
                val activity = addedFragment?.activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    sheet.searchBar?.setEditTextFocus(true)
                    // "input_method" is the INPUT_METHOD_SERVICE name. The safe cast leaves the
                    // manager null, and the keyboard hidden, when the service is unavailable.
                    val manager = context.getSystemService("input_method") as? InputMethodManager
                    manager?.showSoftInput(sheet.searchBar?.editText, InputMethodManager.SHOW_IMPLICIT)
                }
            }

            16 -> centerOnMarker()

            17 -> showLocationTooltip()

            18 -> {
                // Task 18: publishes the payload item as the model's selected location.
                val model = target as LocationSearchDataModel
                val data = payload as LocationItemData
                model.selectedLocation.value = data
            }

            19 -> openConfirmLocation()

            20 -> openChangeLocation()

            21 -> animateLocationContainers()

            22 -> {
                // Task 22: starts a search for the payload query and then sets currentPage back to
                // 0 for the new result set.
                val model = target as LocationSearchViewModel
                val query = payload as String
                model.repository.fetchSearchResults(query)
                model.currentPage = 0
            }

            23 -> connectMqtt()

            24 -> deliverSelectedTab()

            25 -> showObpList()

            26 -> notifySearchText()

            27 -> removeToast()

            28 -> {
                // Task 28: dismisses the dialog only when SnippetDialogUtils allows it for the
                // payload context, which may be null.
                val dialog = target as BaseSnippetDialog
                if (SnippetDialogUtils.canDismiss(dialog, payload as Context?)) {
                    dialog.dismiss()
                }
            }

            else -> {
                // Default branch: target is a batch of pending change records and payload is the
                // item animator that owns it. Each old view animates out and each new view
                // animates in.
                @Suppress("UNCHECKED_CAST")
                val changes = target as ArrayList<BounceBackItemAnimatorV2.ChangeInfo>
                val itemAnimator = payload as BounceBackItemAnimatorV2
                // Each holder is added to changeAnimations as its animation starts, which lets the
                // item animator track the running change animations. The listeners receive the
                // same change info and view.
                for (changeInfo in changes) {
                    val oldView: View? = changeInfo.oldHolder?.itemView
                    val newView: View? = changeInfo.newHolder?.itemView
                    val changeAnimations = itemAnimator.changeAnimations
                    val duration = itemAnimator.changeDuration
                    if (oldView != null) {
                        val oldAnim = oldView.animate().setDuration(duration)
                        changeAnimations.add(changeInfo.oldHolder)
                        // The old view moves by the change delta and fades to 0. For example,
                        // fromX 10 and toX 60 give a translationX of 50.
                        oldAnim.translationX((changeInfo.toX - changeInfo.fromX).toFloat())
                        oldAnim.translationY((changeInfo.toY - changeInfo.fromY).toFloat())
                        oldAnim.alpha(0f)
                            .setListener(ChangeOldViewListener(itemAnimator, changeInfo, oldAnim, oldView))
                            .start()
                    }
                    if (newView != null) {
                        // The new view animates from its current offset back to 0,0 and to full
                        // alpha over the same duration.
                        val newAnim = newView.animate()
                        changeAnimations.add(changeInfo.newHolder)
                        newAnim.translationX(0f).translationY(0f).setDuration(duration).alpha(1f)
                            .setListener(ChangeNewViewListener(itemAnimator, changeInfo, newAnim, newView))
                            .start()
                    }
                }
                // After all animations start, the batch is emptied and removed from the animator's
                // changesList.
                changes.clear()
                itemAnimator.changesList.remove(changes)
            }
        }
    }
}
