/*
 * Adapts many callback interfaces onto one object. A constructor records an integer kind and an
 * opaque target, and each interface method casts target to the type that call expects and forwards
 * to it. apply, create, onActivityResult and onClick switch on kind, and any kind they do not list
 * falls to an else branch. The other overrides ignore kind and expect a single target type. Both
 * fields are fixed at construction, so a mismatched kind and target pairing only surfaces as a
 * ClassCastException or NullPointerException when the callback fires.
 */
package com.library.zomato.ordering.preferences.domain

import android.app.Activity
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.arch.core.util.Function
import com.zomato.android.zcommons.filters.rangebar.RangeBar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.application.zomato.R
import com.library.zomato.ordering.dateRangePicker.DateRangePickerViewModel
import com.library.zomato.ordering.home.prefetch.PrefetchedResultModel
import com.library.zomato.ordering.menucart.repo.NetworkResource
import com.library.zomato.ordering.searchv14.viewmodels.SearchViewModel
import com.panoramagl.x
import com.panoramagl.ios.a_2
import com.pinelabs.pineperks.screens.activities.SelfieValidationView
import com.zomato.android.locationkit.utils.LocationUtils
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.dateRangePicker.views.DateRangePickerView
import com.zomato.android.zcommons.genericForm.BaseGenericFormViewModel
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheetVMImpl
import com.zomato.android.zcommons.genericlisting.viewmodel.GenericListingVMImpl
import com.zomato.android.zcommons.legacyViews.ZUKToggleButton
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipController as NitroTooltip
import com.zomato.chatsdk.activities.NewTicketActivity
import com.zomato.chatsdk.activities.fragments.ChatFormFragment
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewBaseFragment
import com.zomato.chatsdk.chatcorekit.tracking.ChatTracker
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.MetricListener
import com.zomato.commons.network.Resource
import com.zomato.dining.zomatoPayV3.ZomatoPayV3CartViewModelImpl
import com.zomato.gamification.handcricket.room.HCRoomResponse
import com.zomato.gamification.handcricket.room.HCRoomViewModel
import com.zomato.gamification.trivia.TriviaUtils
import com.zomato.gamification.trivia.cart.TriviaCartViewModel
import com.zomato.gamification.trivia.generic.TriviaGenericViewModel
import com.zomato.gamification.trivia.lobby.TriviaLobbyResponseModel
import com.zomato.gamification.trivia.lobby.TriviaLobbyViewModel
import com.zomato.gamification.trivia.models.TriviaCartResponseModel
import com.zomato.gamification.trivia.models.TriviaQuizQuestionCountResponseData
import com.zomato.gamification.trivia.models.TriviaResultsData
import com.zomato.gamification.trivia.quiz.TriviaQuizViewModel
import com.zomato.library.locations.search.model.LocationSearchResult
import com.zomato.library.locations.search.ui.LocationSearchViewModel
import com.zomato.library.mediakit.photos.album.PhotoAlbumItemViewModel
import com.zomato.library.mediakit.reviews.writereview.WriteReviewVM
import com.zomato.library.mediakit.reviews.writereview.tag.NitroTagEditText
import com.zomato.restaurantkit.newRestaurant.v14respage.vm.ResReviewViewModel
import com.zomato.reviewsFeed.obp.ObpBaseFragment
import com.zomato.ui.android.buttons.ToggleStateListener
import com.zomato.ui.atomiclib.data.interfaces.ViewClickCallback
import com.zomato.ui.atomiclib.data.interfaces.VisibilityChangeListener
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.walletkit.money.intro.MoneyIntroActionHandler
import com.zomato.walletkit.money.intro.MoneyIntroActionListener
import com.zomato.walletkit.wallet.cart.ZWalletBaseCartVMImpl
import com.zomato.walletkit.wallet.dashboard.view.ZWalletDashboardFragment
import com.zomato.zdatakit.restaurantModals.Review

import java.util.Date
import java.util.HashMap

import okhttp3.Call
import okhttp3.EventListener

/**
 * A dispatching callback: [kind] selects which handler runs against [target].
 */
class DispatchingCallback : Function<Any?, Any?>, a_2.b_2, ActivityResultCallback<Any?>,
    DateRangePickerView.OnDateRangeSelectedListener, ViewClickCallback, NitroTooltip.OnDismissListener,
    EventListener.Factory, NitroTagEditText.Listener, RangeBar.SingleRangeListener, ZUKToggleButton.OnToggleListener,
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Chooses the branch in apply, create, onActivityResult and onClick; values not listed in a
     * method's when take its else branch, so kind 2 reaches the location-search branch of apply
     * and the wallet-cart branch of onClick.
     */
    @JvmField
    val kind: Int

    /**
     * Receiver for every forwarded call; each use casts it with as, which throws when the runtime
     * type does not match the branch that kind selected.
     */
    @JvmField
    val target: Any?

    constructor() {
        // With a null target, onDismiss is the only override whose cast accepts null; every other
        // override throws when it casts target.
        kind = 8
        target = null
    }

    /**
     * The first argument becomes target and the second kind, so callers pass (target, kind)
     * despite the parameter name.
     */
    constructor(label: Any?, kind: Int) {
        this.kind = kind
        this.target = label
    }

    /**
     * A pull-to-refresh gesture reloads the dashboard page with RequestType.PULL_TO_REFRESH; if
     * the fragment has no dashboardViewModel, nothing happens.
     */
    override fun onRefresh() {
        // The bare cast smart-casts target for the lines below and throws if target is not a
        // ZWalletDashboardFragment.
        this.target as ZWalletDashboardFragment
        val data = this.target.dashboardViewModel
        data?.fetchPageData(RequestType.PULL_TO_REFRESH, null)
    }

    /**
     * The argument is ignored. Work happens only when target.o is true and n.d is true; the !!
     * requires n to be non-null whenever o is set, and m must also be non-null.
     */
    override fun a(os: Array<Any?>?) {
        target as x
        if (target.o) {
            if (target.n!!.d) {
                target.m?.let { panoramaGl ->
                    if (!target.x_2) {
                        // Skipped while x_2 is set, but requestRender below still runs in that
                        // case.
                        panoramaGl.Q().r0(target, target.t, target.u)
                    }
                    target.e!!.requestRender()
                }
            }
        }
    }

    /**
     * Converts o into the value for the branch that kind selects; the return type depends on the
     * branch, and some branches return null or Unit.
     */
    override fun apply(o: Any?): Any? {
        return when (this.kind) {
            0 -> {
                // Kind 0 passes the resource straight to the view model's static handler and
                // returns its result.
                UserPreferenceViewModelImpl.handlePreferenceResource(this.target as UserPreferenceViewModelImpl, o as Resource<*>)
            }
            1 -> {
                val data = o as PrefetchedResultModel
                val searchViewModel = this.target as SearchViewModel
                searchViewModel.updateSearchResponse(data.searchResponse, true)
                // Filter info is taken from searchResponse first, then from the prefetched model,
                // then from the view model's current value; for example, a null searchResponse
                // with a non-null data.filterInfo uses data.filterInfo.
                val filterInfo = data.searchResponse?.filterInfo ?: data.filterInfo ?: searchViewModel.currentFilterInfo
                searchViewModel.filterInfo = filterInfo
                searchViewModel.applyFilterInfo(data.searchResponse?.filterInfo ?: data.filterInfo ?: searchViewModel.currentFilterInfo)
                val finalList = searchViewModel.buildResultItems(data.results, data.searchResponse)

                // An empty result list becomes Resource.error(), so callers never receive a
                // success that wraps nothing.
                finalList.takeIf { it.isNotEmpty() }?.let { Resource.success(it) }
                    ?: Resource.error()
            }
            13 -> {
                // Kind 13 adjusts cart-button data using the cart page response held by the
                // repository.
                val data = o as GenericCartButton.GenericCartButtonData?
                val viewModel = this.target as ZomatoPayV3CartViewModelImpl
                if (data != null) {
                    val shouldHideLeftView = viewModel.cartRepository.getCartPageResponse()
                        ?.paymentSdkData?.cartButtonsData?.shouldHideLeftView
                    // A shouldHideLeftView of true forces the payment section hidden; false or
                    // null keeps the flag the data already had.
                    data.shouldHidePaymentSection =
                        if (shouldHideLeftView != true) data.shouldHidePaymentSection else true
                }
                // The button data is returned only while the cart response carries paymentSdkData;
                // otherwise the result is null, even when data was non-null.
                if (viewModel.cartRepository.getCartPageResponse()?.paymentSdkData != null) data else null
            }
            14 -> {
                val resource = o as NetworkResource<*>
                val viewModel = this.target as HCRoomViewModel
                // On success each non-null part of the room response is posted to its own
                // LiveData, and null parts leave the previous value in place; postValue allows
                // this to run off the main thread.
                if (resource.status == NetworkResource.Status.SUCCESS) {
                    val response = resource.data as HCRoomResponse?
                    response?.toolbarData?.let { viewModel.toolbarLiveData.postValue(it) }
                    response?.headerData?.let { viewModel.headerLiveData.postValue(it) }
                    response?.bottomImage?.let { viewModel.bottomImageLiveData.postValue(it) }
                    response?.pageLoadAction?.let { viewModel.pageLoadActionLiveData.postValue(it) }
                    response?.bgGradient?.let { viewModel.bgGradientLiveData.postValue(it) }
                } else {
                    // Any status other than SUCCESS shows the same generic error string, whatever
                    // the failure was.
                    viewModel.errorMessageLiveData.postValue(ResourceUtils.getString(R.string.something_went_wrong))
                }
                Unit
            }
            15 -> {
                val resource = o as Resource<*>
                this.target as TriviaCartViewModel
                // Yields paymentSdkData only when the load succeeded and the data is a
                // TriviaCartResponseModel; in every other case the result is null.
                if (resource.status == Resource.Status.SUCCESS) {
                    (resource.data as? TriviaCartResponseModel)?.paymentSdkData
                } else {
                    null
                }
            }
            16 -> {
                val resource = o as Resource<*>
                val viewModel = this.target as TriviaGenericViewModel
                if (resource.status == Resource.Status.SUCCESS) {
                    val curator = viewModel.snippetCurator
                    // On success the snippet curator turns the results into items; null data
                    // passes null to curate, and a failed load returns null without curating.
                    curator.curate((resource.data as TriviaResultsData?)?.results)
                } else {
                    null
                }
            }
            17 -> {
                // Kind 17 does not check the status: with null data, postResultConfig, pollingData
                // and countDownAnimation are all set to null, and curateResults receives null.
                val resource = o as Resource<*>
                val viewModel = this.target as TriviaLobbyViewModel
                TriviaUtils.applyResultConfig(
                    (resource.data as TriviaLobbyResponseModel?)?.preResultConfig,
                    viewModel.resultConfigHolder
                )
                TriviaUtils.trackImpression(resource.data as BaseTrackingData?)
                val response = resource.data as TriviaLobbyResponseModel?
                val items = viewModel.resultCurator.curateResults(response?.preResultConfig?.result)
                viewModel.postResultConfig = response?.postResultConfig
                viewModel.pollingData = response?.pollingData
                response?.overlayAnimationData
                viewModel.countDownAnimation = response?.countDownAnimation
                items
            }
            18 -> {
                val resource = o as Resource<*>
                val quizViewModel = this.target as TriviaQuizViewModel
                // Kind 18 copies isCorrect onto the stored answer for that question ID; an ID with
                // no entry in answers is left alone, and the data is returned unchanged.
                val data = resource.data as TriviaQuizQuestionCountResponseData?
                data?.questionID?.let { questionId ->
                    quizViewModel.answers[questionId]?.isCorrect = data.isCorrect
                }
                data
            }
            else -> {
                val result = o as LocationSearchResult?
                val viewModel = this.target as LocationSearchViewModel
                // Search results are tracked only when both the result and the tracker are
                // present.
                if (result != null) {
                    val tracker = viewModel.tracker
                    if (tracker != null) {
                        val searchType = viewModel.searchDataProvider.getSearchConfig().searchType.name
                        val currentSection = viewModel.getCurrentSection()
                        val currentSectionInstance = viewModel.getCurrentSectionInstance()
                        LocationUtils.getSelectedPlace()?.isO2Serviceablity
                        tracker.trackSearchResults(result, searchType, currentSection, currentSectionInstance)
                    }
                }
                // A null result resets the count to 0.
                viewModel.resultCount = result?.resultCount ?: 0
                Unit
            }
        }
    }

    /**
     * Builds an OkHttp event listener for each call. Kind 12 creates a new MetricListener that
     * shares the target map and is tagged with that call's request URL; every other kind returns
     * the target listener itself for all calls.
     */
    override fun create(call: Call): EventListener {
        when (this.kind) {
            12 -> {
                this.target as HashMap<String, Any>
                return MetricListener(this.target, call.request().url.toString(), null)
            }

            else -> {
                return this.target as EventListener
            }
        }
    }

    override fun onToggle(button: ZUKToggleButton) {
        // The button's selected state is forwarded unchanged to the target listener.
        val selectedState = button.selectedState
        (this.target as ToggleStateListener).onSelectedStateChanged(selectedState)
    }

    /**
     * The order is: tell the input listener, store the new value, refresh, then compute and
     * publish the state, so computeState sees the updated value. Assigning to LiveData.value must
     * happen on the main thread.
     */
    override fun onValueChanged(i: Int) {
        this.target as WriteReviewVM
        this.target.inputListener?.onUserInput()
        this.target.currentValueLiveData.value = i
        this.target.refreshState()
        val stateLiveData = this.target.stateLiveData
        val state = this.target.computeState()
        stateLiveData.value = state
    }

    override fun onDateRangeSelected(startDate: Date?, endDate: Date?) {
        val viewModel = this.target as DateRangePickerViewModel
        viewModel.startDate = startDate
        viewModel.endDate = endDate
        // True only once an end date is chosen; choosing just a start date, with endDate null,
        // sets it to false.
        viewModel.isEndDateSelected.value = endDate != null
        val dateFormat = viewModel.dateFormat
        // The listener reference is read here only when an end date exists.
        val listener = if (endDate != null) viewModel.listenerRef.get() else null
        if (endDate != null && listener != null) {
            // Code 0 reports a complete range with both dates formatted; code 12 below reports
            // only the start date, with the end-date placeholder string.
            listener.onDateRangeUpdated(0, dateFormat.format(startDate), dateFormat.format(endDate))
        } else {
            // No end date yet: show the placeholder text for it
            viewModel.listenerRef.get()?.onDateRangeUpdated(
                12,
                dateFormat.format(startDate),
                ResourceUtils.getString(R.string.endDate)
            )
        }
        // Restart the debounced network call with the new range
        val handler = viewModel.handler
        // Removing the pending runnable before posting it again debounces the request. For
        // example, two selections 100 ms apart with a longer debounceDelay send only one request,
        // carrying the second range.
        val debounceCall = viewModel.debounceNetworkCall
        handler.removeCallbacks(debounceCall)
        debounceCall.startDate = startDate
        debounceCall.endDate = endDate
        handler.postDelayed(debounceCall, viewModel.debounceDelay)
    }

    /**
     * Routes activity results by kind. Kind 3 expects a Boolean permission result, kinds 9 and 10
     * pass an ActivityResult to their media picker helper, and any other kind handles the
     * image-preview capture.
     */
    override fun onActivityResult(o: Any?) {
        when (this.kind) {
            3 -> {
                SelfieValidationView.onPermissionResult(this.target as SelfieValidationView, o as Boolean?)
            }
            9 -> {
                (this.target as NewTicketActivity).mediaPickerHelper.handleActivityResult(o as ActivityResult)
            }
            10 -> {
                (this.target as ChatFormFragment).mediaPickerHelper.handleActivityResult(o as ActivityResult)
            }
            else -> {
                val result = o as ActivityResult
                this.target as ImagePreviewBaseFragment
                if (result.resultCode == Activity.RESULT_OK) {
                    // A missing image_paths extra is treated as an empty list; an empty list is
                    // tracked as PICTURE_NOT_TAKEN but is still passed on together with the
                    // pending request.
                    val arrayList = result.data?.getStringArrayListExtra("image_paths") ?: arrayListOf()

                    if (arrayList.size == 0) {
                        ChatTracker.trackEvent("PICTURE_NOT_TAKEN")
                    }
                    this.target.handleCapturedImages(arrayList, this.target.pendingRequest)
                }
                // Cleared for every result, including cancelled ones, so each pending request is
                // paired with at most one result.
                this.target.pendingRequest = null
            }
        }
    }

    /**
     * The clicked view is ignored; kind chooses which target to retry, reload or notify. Any kind
     * not listed, including 8, reaches the wallet-cart reload.
     */
    override fun onClick(view: View?) {
        when (this.kind) {
            5 -> {
                this.target as BaseGenericFormViewModel
                this.target.onRetryClicked()
            }
            6 -> {
                this.target as BaseGenericBottomSheetVMImpl
                this.target.retryPageLoad()
            }
            7 -> {
                this.target as GenericListingVMImpl
                this.target.fetchData()
            }
            20 -> {
                this.target as PhotoAlbumItemViewModel
                val interaction = this.target.interaction
                interaction.onItemClicked()
            }
            23 -> {
                this.target as ResReviewViewModel
                val review: Review? = this.target.reviewRvData?.review
                // The click is forwarded only when the row holds a review and the interaction
                // reference still returns a listener.
                if (review != null) {
                    this.target.interactionRef.get()?.onReviewClicked(this.target.reviewRvData!!.review)
                }
            }
            24 -> {
                this.target as ObpBaseFragment
                this.target.retry()
            }
            26 -> {
                val listener: MoneyIntroActionListener = this.target as MoneyIntroActionHandler
                // Closes the money intro through the handler's listener interface, passing false
                // and a null second argument.
                listener.handleClose(false, null)
            }
            else -> {
                this.target as ZWalletBaseCartVMImpl
                this.target.loadPage()
            }
        }
    }

    /**
     * A tooltip dismissal reports the target as no longer visible; the nullable cast means a null
     * target does nothing instead of throwing.
     */
    override fun onDismiss() {
        (this.target as VisibilityChangeListener?)?.onVisibilityChanged(false)
    }
}
