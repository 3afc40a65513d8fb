/*
 * Routes many unrelated callback interfaces through one object. Each interface method casts target
 * to the type it expects and forwards to it, usually after switching on kind. A kind that does not
 * match the target's real type fails with ClassCastException at the first cast. onClick,
 * onActivityResult, apply and get end in an else branch, so every kind not listed there is treated
 * as that branch's target type. a, onResult, onApplyWindowInsets, onCameraIdle and onTagQuery
 * ignore kind and always cast to one type. Results come back as side effects on the target's view
 * models and LiveData, or as return values from get and apply.
 */
package com.daldelia.quickdelivery.ui.screens.print.views

import android.app.Activity
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.arch.core.util.Function
import androidx.core.util.Supplier
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.application.zomato.R
import com.application.zomato.app.DvTokenCommunicator
import com.application.zomato.user.notifications.ReferralCopyHandler
import com.calvizo.calvizoCommonsKit.base.interaction.constants.CalvizoInteractionSources
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.datavisor.vangogh.face.DVTokenClient
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.daldelia.quickdelivery.ui.screens.print.viewmodels.CalvizoPrintPreviewPageViewModel
import com.daldelia.quickdelivery.ui.screens.productListing.viewmodels.ProductListingViewModel
import com.daldelia.quickdelivery.ui.screens.searchListing.SearchListingRepository
import com.daldelia.quickdelivery.ui.screens.searchListing.SearchListingViewModel
import com.daldelia.quickdelivery.ui.screens.searchListing.views.SearchListingFragment
import com.library.zomato.chat.ChatInitHelper
import com.library.zomato.commonskit.commons.CleverTapHelper as CleverTapTracker
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboTableEvents
import com.library.zomato.ordering.fullScreenVideoType1.domain.FullScreenVideoPlayer0ViewModel
import com.library.zomato.ordering.menucart.models.GroupOrderingRefreshPageData
import com.library.zomato.ordering.menucart.utils.PromoStringResolver
import com.library.zomato.ordering.newRestaurant.view.GroupOrderFragment
import com.library.zomato.ordering.newRestaurant.view.ResMenuCartActivity
import com.library.zomato.ordering.newRestaurant.viewmodel.ResMenuViewModelImpl
import com.library.zomato.ordering.newcart.view.O2CartFragment
import com.library.zomato.ordering.order.referral.ReferralActivity
import com.zomato.ui.atomiclib.data.interfaces.OnViewClickListener
import com.library.zomato.ordering.utils.TrackerHelper
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheetV2
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheetVMImpl
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoViewModel
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.OverlayRefreshClickListener
import com.panoramagl.x
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.zcommons.genericForm.BaseGenericFormViewModel
import com.zomato.android.zcommons.permissions.StoragePermissionHelper
import com.zomato.android.zcommons.v2_filters.viewmodel.V2FiltersBottomSheetViewModelImpl
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.chatsdk.activities.NewTicketActivity
import com.zomato.chatsdk.activities.fragments.ChatFormFragment
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewBaseFragment
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.data.CrystalResponseV2
import com.zomato.crystal.util.RVType
import com.zomato.crystal.v3.viewmodel.CrystalFragmentV3VMImpl
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.dining.maps.view.DiningMapsFragment
import com.zomato.dining.maps.view.DiningMapsViewModel
import com.zomato.library.locations.address.activity.AddressFormActivity
import com.zomato.library.locations.address.v2.viewmodels.SaveAddressViewModelImpl as SaveAddressViewModel
import com.zomato.library.locations.newuser.ui.fragments.NewUserLocationFragment
import com.zomato.library.locations.newuser.ui.fragments.viewmodel.NewUserLocationViewModel
import com.zomato.library.mediakit.photos.photo.fragments.PhotosParentFragment
import com.zomato.library.mediakit.reviews.writereview.WriteReviewTagHelper
import com.zomato.library.mediakit.reviews.writereview.tag.NitroTagEditText
import com.zomato.library.mediakit.reviews.writereview.tag.UserTagCallback
import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener
import com.zomato.zdatakit.utils.Utils

/**
 * Shared callback implementation; [kind] selects which [target] the callback acts on.
 */
class ViewCallbackDispatcher(@JvmField val target: Any, @JvmField val kind: Int) :
        Supplier<Any?>, ViewClickListener, DVTokenClient.InitResultListener, ActivityResultCallback<Any?>,
        Function<Any?, Any?>, OnApplyWindowInsetsListener, OnViewClickListener, com.panoramagl.ios.a_2.b_2,
        GoogleMap.OnCameraIdleListener, NitroTagEditText.TagQueryListener {

    /**
     * Binds the shared DvTokenCommunicator instance with kind 4, so token init results reach
     * onResult with that communicator as target.
     */
    constructor(client: DVTokenClient) : this(DvTokenCommunicator.INSTANCE, 4)

    /**
     * Kinds other than 1, 3, 5, 6, 10, 13, 16, 17, 18 and 25 reach the else branch, which expects
     * a PhotosParentFragment and does nothing when its retryListener is null.
     */
    override fun onClick(v: View?) {
        when (kind) {
            1 -> {
                val productListingViewModel = target as ProductListingViewModel
                // In query mode the reload uses the stored query map, otherwise the stored listing
                // model; when that value is null the click does nothing.
                if (productListingViewModel.isQueryMode) {
                    productListingViewModel.queryMap?.let {
                        productListingViewModel.loadWithQueryMap(it)
                    }
                } else {
                    productListingViewModel.listingModel?.let {
                        productListingViewModel.loadWithModel(it)
                    }
                }
            }
            3 -> {
                (target as ChatInitHelper).onRetryClicked()
            }
            5 -> {
                val fullScreenVideoPlayer0ViewModel = target as FullScreenVideoPlayer0ViewModel
                fullScreenVideoPlayer0ViewModel.dataProvider.provideData()
            }
            // Refreshes the group-order page with only the second argument set to true and every
            // other argument null; it is a no-op when the fragment has no view model.
            6 -> {
                (target as GroupOrderFragment).viewModel?.refreshPage(
                        GroupOrderingRefreshPageData(null, true, null, null, null, null, null, null))
            }
            10 -> {
                val promoData = (target as ReferralActivity).promoData
                // Copying happens only when it is enabled and a copy listener exists. The listener
                // must be a ReferralCopyHandler whose activity is a ReferralActivity, otherwise
                // the casts throw.
                if (promoData.isCopyEnabled) {
                    val listener = promoData.copyListener
                    if (listener != null) {
                        val promoCode = promoData.promoCode
                        val copyHandler = listener as ReferralCopyHandler
                        // PromoStringResolver chooses between the promo-code and the coupon-code
                        // toast string; the choice is made inside the resolver.
                        val toastText = PromoStringResolver.resolve(R.string.payment_toast_copy_promocode,
                                R.string.payment_toast_copy_couponcode)
                        Utils.copyToClipboard(copyHandler.activity as ReferralActivity, promoCode, toastText)
                        // The analytics event is pushed only after the clipboard copy, with the
                        // tracker helper's default properties added.
                        CleverTapTracker.pushEvent(TrackerHelper.getClevertapEventWithDefaultProperties("Get_Free_Meals_Promo_Code_Copied"))
                    }
                }
            }
            13 -> {
                (target as GenericBottomSheetVMImpl).retryLoading()
            }
            16 -> {
                 (target as BaseGenericFormViewModel).onRefreshClicked()
            }
            17 -> {
                val impl = target as V2FiltersBottomSheetViewModelImpl
                // value is null until the LiveData has first been set; in that case null is passed
                // as the secondary button data.
                val initModel = impl.getV2FiltersInitModelLD().value
                impl.onSecondaryButtonClicked(initModel?.getSecondaryActionButtonData())
            }
            18 -> {
                val rationale: Int = R.string.permission_storage_rationale
                // Requests storage permission through the activity's own launcher, so the outcome
                // arrives through that launcher rather than here.
                val activity = target as SelectMediaActivity
                StoragePermissionHelper.requestPermission(activity, activity.storagePermissionLauncher, false,
                        rationale, activity.mediaType)
            }
            25 -> {
                (target as AddressFormActivity).getViewModel().onRetryClicked()
            }
            else -> {
                (target as PhotosParentFragment).retryListener?.onRetry()
            }
        }
    }

    /**
     * Kinds other than 7, 12, 19, 20 and 21 take the else branch, which expects an ActivityResult
     * and a NewUserLocationFragment target.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            7 -> {
                val activity = target as ResMenuCartActivity
                // result must be a Boolean here. True goes to onPermissionGranted and false to
                // onPermissionDenied, and a null handler turns either call into a no-op.
                if (result as Boolean) {
                    activity.notificationPermissionHandler?.onPermissionGranted()
                } else {
                    activity.notificationPermissionHandler?.onPermissionDenied()
                }
            }
            12 -> {
                val bottomSheet = target as GenericBottomSheetV2
                if (result as Boolean) {
                    bottomSheet.notificationPermissionHandler?.onPermissionGranted()
                } else {
                    bottomSheet.notificationPermissionHandler?.onPermissionDenied()
                }
            }
            // Unlike kinds 7 and 12, kinds 19 and 20 receive an ActivityResult and pass it whole
            // to the media picker helper.
            19 -> {
                val activity = target as NewTicketActivity
                activity.mediaPickerHelper.handleActivityResult(result as ActivityResult)
            }
            20 -> {
                val fragment = target as ChatFormFragment
                fragment.mediaPickerHelper.handleActivityResult(result as ActivityResult)
            }
            21 -> {
                val activityResult = result as ActivityResult?
                val fragment = target as ImagePreviewBaseFragment
                // The result is handled only while the fragment is attached and its activity is
                // neither finishing nor destroyed; otherwise it is dropped. A null result that
                // reaches this point throws at the non-null assertion.
                fragment.takeIf { it.isAdded }?.let { f ->
                    f.activity?.takeIf { it.isDestroyed.not() && it.isFinishing.not() }?.let {
                        fragment.handleMediaResult(it, activityResult!!)
                    }
                }
            }
            else -> {
                val activityResult = result as ActivityResult
                val newUserLocationFragment = target as NewUserLocationFragment
                // Only RESULT_OK with a location extra of the expected type is applied. A
                // cancelled result, a missing extra or an extra of another type is ignored.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val location = activityResult.data?.getSerializableExtra("extra_zomato_location") as? ZomatoLocation
                    if (location != null) {
                        newUserLocationFragment.viewModel.onLocationSelected(location,
                                NewUserLocationViewModel.LocationUpdateConfig(true))
                    }
                }
            }
        }
    }

    /**
     * Moves point u one step of size c1 along the straight line toward point t. It calls l()
     * instead of moving when u and t share an x, or when the step would pass t. Nothing happens
     * while g() returns true or while b or i1 is set.
     */
    override fun a(os: Array<Any?>?) {
        val panorama = target as x
        if (!panorama.g() && !panorama.b && !panorama.i1) {
            // A zero horizontal gap gives no finite slope, so l() is called before any slope is
            // computed.
            val deltaX = panorama.u!!.x - panorama.t!!.x
            if (deltaX == 0f) {
                panorama.l()
            } else {
                val slope = (panorama.u!!.y - panorama.t!!.y) / deltaX
                // y-intercept of the line through both points
                val intercept = (panorama.t!!.y * panorama.u!!.x - panorama.u!!.y * panorama.t!!.x) / deltaX
                val newX: Float
                val newY: Float
                // The step runs along whichever axis has the larger gap. Example: u=(10,0),
                // t=(0,5) and c1=2 give an x gap of 10 against a y gap of -5, so x steps. Then
                // newX=8, slope=-0.5, intercept=5 and newY=1, and u becomes (8,1).
                if (Math.abs(deltaX) >= Math.abs(panorama.u!!.y - panorama.t!!.y)) {
                    val step = if (panorama.u!!.x > panorama.t!!.x) -panorama.c1 else panorama.c1
                    newX = panorama.u!!.x + step
                    // A step that would carry u past t on this axis ends the approach with l() and
                    // leaves u unchanged.
                    if (step > 0f && newX > panorama.t!!.x) {
                        panorama.l()
                        return
                    }
                    if (step <= 0f && newX < panorama.t!!.x) {
                        panorama.l()
                        return
                    }
                    newY = slope * newX + intercept
                } else {
                    val step = if (panorama.u!!.y > panorama.t!!.y) -panorama.c1 else panorama.c1
                    newY = panorama.u!!.y + step
                    if (step > 0f && newY > panorama.t!!.y) {
                        panorama.l()
                        return
                    }
                    if (step <= 0f && newY < panorama.t!!.y) {
                        panorama.l()
                        return
                    }
                    // slope cannot be zero here, because this branch needs a y gap larger than a
                    // nonzero x gap.
                    newX = (newY - intercept) / slope
                }
                // u is updated in place, so the next call measures from the new position.
                val current = panorama.u!!
                current.x = newX
                current.y = newY
            }
        }
    }

    /**
     * Kinds other than 8, 14, 22 and 23 take the else branch.
     */
    override fun apply(input: Any?): Any? {
        return when (kind) {
            8 -> {
                ResMenuViewModelImpl.onMenuResource(target as ResMenuViewModelImpl, input as Resource<*>)
            }
            14 -> {
                val resource = input as Resource<*>
                val viewModel = target as FullScreenVideoViewModel
                // Each status sets an overlay type (0, 1 or 2) on the view model's own overlayData
                // and returns that same object. Callers therefore receive the shared, mutated
                // instance.
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        viewModel.overlayData.setOverlayType(0)
                        viewModel.overlayData
                    }
                    Resource.Status.ERROR -> {
                        viewModel.overlayData.setOverlayType(1)
                        val overlay = viewModel.overlayData
                        overlay.setSizeType(1)
                        // The no-content view type follows connectivity at the moment of the
                        // error: 1 with a network, 0 without.
                        overlay.setNcvType(if (NetworkUtils.isNetworkAvailable()) 1 else 0)
                        // The refresh listener wraps the view model, so a retry tap is routed back
                        // through it.
                        overlay.setNcvRefreshClickListener(OverlayRefreshClickListener(viewModel))
                        overlay
                    }
                    Resource.Status.LOADING -> {
                        viewModel.overlayData.setOverlayType(2)
                        val overlay = viewModel.overlayData
                        overlay.setProgressBarType(1)
                        overlay.setSizeType(1)
                        overlay.setBackgroundColor(ResourceUtils.getColor(R.color.sushi_white))
                        overlay
                    }
                }
            }
            22 -> {
                val resource = input as Resource<*>
                val viewModel = target as CrystalFragmentV3VMImpl
                val data = resource.data as CrystalResponseV2?
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        // postValue delivers later on the main thread, while the setValue calls
                        // below apply at once. Observers of spacingLD, responseLD and itemsLD can
                        // therefore see new values before pageStateLD changes.
                        viewModel.pageStateLD.postValue(0)
                        val newCrystalType = data?.getStateConfigData()?.getCrystalType()
                        // Spacing is pushed only when the crystal type changes, including from
                        // null. The "v17" type gets base spacing and every other type gets femto.
                        // Example: going from null to "v17" sets base spacing, and a repeated
                        // "v17" sets nothing.
                        if (viewModel.crystalType == null || viewModel.crystalType != newCrystalType) {
                            viewModel.crystalType = newCrystalType
                            viewModel.spacingLD.setValue(
                                    if (newCrystalType == "v17") R.dimen.sushi_spacing_base else R.dimen.sushi_spacing_femto)
                        }

                        (viewModel.responseLD as SingleLiveEvent<CrystalResponseV2?>).setValue(data)

                        // Items are curated only when the response has them; a null response or a
                        // null item list leaves itemsLD untouched.
                        data?.getItems()?.let { items ->
                            viewModel.itemsLD.setValue(viewModel.curator.curateItems(items,
                                    viewModel.impressionIds,
                                    viewModel.crystalHelper,
                                    viewModel.snippetStateMap,
                                    viewModel.isFirstLoad,
                                    viewModel.sourcePage,
                                    viewModel.isTimelineExpanded,
                                    RVType.CRYSTAL_SUPPORT_PAGE_RV,
                                    viewModel.isOrderActive(),
                                    viewModel.expandedStates,
                                    viewModel.trackedItems,
                                    viewModel.orderId,
                                    viewModel.timerStates))
                        }
                    }
                    Resource.Status.ERROR -> {
                        viewModel.pageStateLD.postValue(1)
                        // An error both marks the page state and clears the loading flag, so the
                        // loading indicator is not left running.
                        viewModel.isLoadingLD.setValue(false)
                    }
                    Resource.Status.LOADING -> {
                        // During a silent refresh the page state is left as it is while loading.
                        if (!viewModel.isSilentRefresh) {
                            viewModel.pageStateLD.postValue(3)
                        }
                    }
                }
                // The response data is returned for every status, null included.
                data
            }

            // Same handling as kind 22, applied to the V2 view model and its LiveData.
            23 -> {
                val resource = input as Resource<*>
                val viewModel = target as CrystalFragmentV2VMImpl
                val data = resource.data as CrystalResponseV2?
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        viewModel.pageStateLD.postValue(0)
                        val newCrystalType = data?.getStateConfigData()?.getCrystalType()
                        if (viewModel.crystalType == null || viewModel.crystalType != newCrystalType) {
                            viewModel.crystalType = newCrystalType
                            viewModel.spacingLD.setValue(
                                    if (newCrystalType == "v17") R.dimen.sushi_spacing_base else R.dimen.sushi_spacing_femto)
                        }

                        (viewModel.responseLD as SingleLiveEvent<CrystalResponseV2?>).setValue(data)

                        data?.getItems()?.let { items ->
                            viewModel.itemsLD.setValue(viewModel.curator.curateItems(items,
                                    viewModel.impressionIds,
                                    viewModel.crystalHelper,
                                    viewModel.snippetStateMap,
                                    viewModel.isFirstLoad,
                                    viewModel.sourcePage,
                                    viewModel.isTimelineExpanded,
                                    RVType.CRYSTAL_SUPPORT_PAGE_RV,
                                    viewModel.isOrderActive(),
                                    viewModel.expandedStates,
                                    viewModel.trackedItems,
                                    viewModel.orderId,
                                    viewModel.timerStates))
                        }
                    }
                    Resource.Status.ERROR -> {
                        viewModel.pageStateLD.postValue(1)
                        viewModel.isLoadingLD.setValue(false)
                    }
                    Resource.Status.LOADING -> {
                        if (!viewModel.isSilentRefresh) {
                            viewModel.pageStateLD.postValue(3)
                        }
                    }
                }
                data
            }
            else -> {
                val saveAddressVM = target as SaveAddressViewModel;
                // Returns true when no network is available and false otherwise.
                !NetworkUtils.isNetworkAvailable()
            }
        }
    }

    /**
     * Status 0 means success. The communicator is told first, then the token is saved under the
     * "dv_token" preference key.
     */
    override fun onResult(dvToken: String?, status: Int) {
        val communicator = target as DvTokenCommunicator
        if (status == 0) {
            communicator.onSuccess()
            BasePreferencesManager.putString("dv_token", dvToken)
        } else {
            // Any other status notifies the communicator with that status and sends a tracking
            // event named DV_TOKEN_INIT_FAILED, whose value is a message chosen by status.
            communicator.onFailure(status)
            val jumboTableEvent = JumboTableEvents.Builder()

            jumboTableEvent.eventName = "DV_TOKEN_INIT_FAILED"
            // Statuses 1 to 12 each map to their own string; anything else, negatives included,
            // falls to no_network_error. Example: status 9 sends the timeout_error text.
            val messageResId : Int = when(status) {
                1 -> {
                    R.string.encryption_error
                }
                2 -> {
                    R.string.signature_error
                }
                3 -> {
                    R.string.decryption_error
                }
                4 -> {
                    R.string.message_error
                }
                5 -> {
                    R.string.network_connect_error
                }

                6 -> {
                    R.string.server_400
                }
                7 -> {
                    R.string.server_500
                }
                8 -> {
                    R.string.access_key_error
                }
                9 -> {
                    R.string.timeout_error
                }
                10 -> {
                    R.string.anomaly_error
                }
                11 -> {
                    R.string.sdk_anomaly
                }
                12 -> {
                    R.string.fields_missing_error
                }
                else -> {
                    R.string.no_network_error
                }
            }

            // The event carries the resolved string text, not the resource id.
            jumboTableEvent.value = ResourceUtils.getString(messageResId)

            Jumbo.sendEvent(jumboTableEvent.build())
        }
    }

    /**
     * Kind 0 builds the print-preview view model; every other kind builds a search-listing view
     * model from a SearchListingFragment target.
     */
    override fun get(): Any? {
        return when(kind) {
            0 -> {
                val fragment = target as CalvizoPrintPreviewFragment
                // Reading the lazies here forces them to initialise, and a null order id or flow
                // type throws at the assertion.
                val orderId = fragment.orderIdLazy.value!!
                val flowType = fragment.flowTypeLazy.value!!
                val printPreviewPageRepository = fragment.repositoryLazy.value
                val provider = CalvizoSnippetInteractionProvider(CalvizoInteractionSources.PRINT_PREVIEW)
                CalvizoPrintPreviewPageViewModel(orderId, flowType, printPreviewPageRepository, provider)
            }
            else -> {
                val fragment = target as SearchListingFragment
                // A new repository is created on each get call, so view models built by separate
                // calls never share one.
                val repo = SearchListingRepository()
                SearchListingViewModel(repo, fragment.interactionProvider, fragment)
            }
        }
    }


    override fun onApplyWindowInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val fragment = target as O2CartFragment
        return windowInsets
    }

    /**
     * Runs each time the camera stops moving. The first block runs only while
     * shouldApplyInitialCamera is set, and the second runs whenever mapState is 1.
     */
    override fun onCameraIdle() {
        val diningMapsFragment = target as DiningMapsFragment

        if (diningMapsFragment.shouldApplyInitialCamera) {
            val latStr = diningMapsFragment.initModel?.getMap()?.get("lat")
            val lonStr = diningMapsFragment.initModel?.getMap()?.get("lon")
            val zoomStr = diningMapsFragment.initModel?.getMap()?.get("zoom")

            if (!latStr.isNullOrEmpty() && !lonStr.isNullOrEmpty() && !zoomStr.isNullOrEmpty()) {
                val pointObject = LatLng(latStr.toDouble(), lonStr.toDouble())
                DiningMapsFragment.animateToLocation(diningMapsFragment, pointObject, zoomStr.toFloat(), false, true, 4)
            } else if (!zoomStr.isNullOrEmpty()) {
                diningMapsFragment.googleMap?.animateCamera(CameraUpdateFactory.zoomTo(zoomStr.toFloat()), 500,
                        DiningMapsFragment.ZoomCallback(diningMapsFragment))
            } else {
                diningMapsFragment.mapsViewModel?.let {
                    DiningMapsViewModel.MapActions.fetchMapData(it, null, false, true, false, 11)
                }
            }

            // The flag is cleared after one attempt, whichever path ran, so later idle events skip
            // the initial-camera block.
            diningMapsFragment.shouldApplyInitialCamera = false
        }
        if (diningMapsFragment.mapState == 1) {
            diningMapsFragment.mapsViewModel?.let {
                DiningMapsViewModel.MapActions.fetchMapData(it, null, false, false, false, 15)
            }
            // Moving mapState off 1 stops this fetch from repeating on the next idle event.
            diningMapsFragment.mapState = 3
        }
    }

    /**
     * Every query first cancels any in-flight search, so only the latest query's callback can
     * deliver results.
     */
    override fun onTagQuery(query: String?) {
        val helper = target as WriteReviewTagHelper
        // An empty or null query clears the results and reports a count of 0. Because
        // TextUtils.isEmpty is true for null, query!! below runs only on non-empty text.
        if (TextUtils.isEmpty(query)) {
            val repository = helper.repo
            repository.call?.cancel()
            helper.tagListener?.onTagResultsCount(0)
            helper.adapter.clearData()
        } else {
            val repository = helper.repo
            repository.call?.cancel()
            repository.call = repository.service.searchUsers(query!!)
            // The listener hears that the search started before the call is enqueued, and
            // UserTagCallback is given the repository.
            repository.listener.onStart()
            repository.call!!.enqueue(UserTagCallback(repository))
        }
        // Views refresh in both branches, right after the results are cleared or a search is
        // started.
        helper.refreshViews()
    }

}
