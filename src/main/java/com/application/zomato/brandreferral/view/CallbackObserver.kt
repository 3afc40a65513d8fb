/*
 * Routes values from observable sources to many different screens, view models and view holders
 * through one observer type. Each instance pairs a `target` with an integer `callbackId` fixed at
 * construction. `onChanged` switches on that id, casts the target and the incoming value to the
 * types that branch expects, and then updates the target's views or state. Ids 0 to 28 each have
 * their own branch, and every other id falls to the final branch. The id and target must match,
 * because the casts only run when a value arrives, so a mismatch fails on the first delivery
 * rather than at construction.
 */
package com.application.zomato.brandreferral.view

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.application.zomato.R
import com.application.zomato.collections.v14.views.CollectionDetailsFragment
import com.application.zomato.gold.newgold.cart.views.GoldCartFragment
import com.application.zomato.language.sideProfile.genericFormV2.GenericFormActivityV2
import com.application.zomato.login.LoginEvents
import com.application.zomato.login.ZomatoActivity
import com.application.zomato.nitro.home.listfragment.rv.data.HomeSmallCardData
import com.application.zomato.phoneverification.view.PhoneVerificationActivity
import com.application.zomato.phoneverification.view.PhoneVerificationFragment
import com.application.zomato.red.screens.faq.GoldFaqFragment
import com.application.zomato.red.screens.refundMembership.view.ProMembershipRefundSuccessFragment
import com.application.zomato.red.thankyoupage.GoldThankYouFragment
import com.application.zomato.user.EditProfileActivity
import com.application.zomato.user.cover.view.CoverPhotoFragment
import com.application.zomato.zplv2.data.ZPLMatchAPIResponseWrapper
import com.application.zomato.zplv2.viewmodel.ZPLMatchVM
import com.library.zomato.commonskit.phoneverification.model.VerifyPhoneResponse
import com.library.zomato.ordering.bookmarks.data.CollectionApiResponseV2
import com.library.zomato.ordering.crystalrevolution.view.InstructionsBottomSheet
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.history.orderDetails.data.DineHistoryPageModel
import com.library.zomato.ordering.dine.history.orderDetails.view.DineHistoryOrderFragment
import com.library.zomato.ordering.dine.paymentStatus.domain.ActiveOrdersToggleData
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment
import com.library.zomato.ordering.dine.welcome.view.DineWelcomeFragment
import com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0Fragment
import com.library.zomato.ordering.menucart.rv.viewholders.PromoViewHolder
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.library.zomato.ordering.newRestaurant.view.fragments.MenuSeeAllFragment
import com.library.zomato.ordering.offerwall.v3.view.PromoFragmentV3
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.order.CheckPhoneVerificationFragment
import com.library.zomato.ordering.otp.OtpGenericFormBottomSheet
import com.library.zomato.ordering.personaldetails.PersonalDetailsActivity
import com.library.zomato.ordering.personaldetails.PersonalDetailsFragment
import com.library.zomato.ordering.review.RatingFormBottomSheet
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Activity
import com.library.zomato.ordering.searchv14.view.AutoSuggestionTabsFragment
import com.library.zomato.ordering.utils.ActionItemResolver
import com.library.zomato.ordering.utils.ZTracker
import com.library.zomato.ordering.utils.ZUtil
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheetV2
import com.library.zomato.ordering.views.reviews.bottomsheet.ReviewResolutionBottomSheet
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsActivity
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsFragment
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsResPageFragment
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsResPageViewModel
import com.zomato.android.zcommons.aerobar.AeroBarHelper
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.search.data.AeroBarVisibilityData
import com.zomato.android.zcommons.utils.ViewUtils
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.commons.events.EventWrapper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.lifecycle.LifecycleObserverUtils
import com.zomato.lifecycle.ValueObserver
import com.zomato.reviewsFeed.feedback.data.PhotoClickEventData
import com.zomato.ui.android.activities.phoneverification.PhoneVerificationUtils
import com.zomato.ui.android.countrychooser.CountryChooserActivity
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.ZomatoAwardsRefreshData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.floatingwidget.FloatingPillWidget
import com.zomato.ui.lib.organisms.snippets.floatingwidget.ZFloatingPillWidgetData
import com.zomato.ui.lib.data.video.timeDependant.ZStickyCtaData

/**
 * Observer shared by several screens; [callbackId] selects which screen callback handles the value
 * and [target] is the screen (or view model / view holder) it is delivered to.
 */
class CallbackObserver(val target: Any, val callbackId: Int) : ValueObserver {
    /**
     * Each branch casts `target` and `value` itself, so a wrong id and target pair, or an
     * unexpected payload type, throws ClassCastException at delivery time. Ids outside 0 to 28,
     * including negative ones, reach the last branch.
     */
    override fun onChanged(value: Any?) {
        when (callbackId) {
            0 -> {
                // The lifecycle check runs before the message check, so a late emission after the
                // activity starts finishing shows nothing. A null or empty message is also
                // dropped.
                val message = value as String?
                val target = target as BrandReferralActivity
                if (target.isFinishing || target.isDestroyed) return
                if (message.isNullOrEmpty()) return
                Toast.makeText(
                        target,
                        message,
                        Toast.LENGTH_SHORT).show()
            }
            1 -> {
                // A null resource gives a null status, which lands in the no-op branch at the end
                // of this `when`.
                val data = value as Resource<*>?
                val target = target as CollectionDetailsFragment
                when (data?.status) {
                    Resource.Status.SUCCESS -> {
                        with(target) {
                            // The load-more footer is marked finished and the overlay is set to
                            // type 0 before the payload is checked. A success with a null or
                            // non-collection payload therefore still clears the loading UI, and
                            // then returns.
                            adapter.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)
                            homeNitroOverlay.setOverlayType(0)
                            val item = data?.data as CollectionApiResponseV2? ?: return
                            // The repo's request type picks the list update. NORMAL rebuilds the
                            // whole list as a header card followed by restaurants. LOAD_MORE
                            // appends restaurants after the current items, so with 12 items shown
                            // the new ones are inserted starting at index 12. Other request types
                            // change nothing.
                            when (collectionDetailsViewModel.repo.getRequestType()) {
                                RequestType.NORMAL -> {
                                    val items = ArrayList<UniversalRvData>()
                                    // The header card is built from the collection's name,
                                    // description and image, and a missing restaurant count
                                    // becomes 0.
                                    items.add(HomeSmallCardData(
                                            item.name,
                                            item.description,
                                            item.numRestaurants ?: 0,
                                            item.imageUrl,
                                            null,
                                            null))
                                    // The header goes in first, so the restaurant rows always
                                    // follow it in a NORMAL rebuild.
                                    CollectionDetailsFragment.addRestaurantItems(item, items)
                                    adapter.setItems(items)
                                }
                                RequestType.LOAD_MORE -> {
                                    val rvItems = ArrayList<UniversalRvData>()
                                    CollectionDetailsFragment.addRestaurantItems(item, rvItems)
                                    adapter.addItems(adapter.items.size, rvItems)
                                }
                                else -> {}
                            }
                        }
                    }
                    Resource.Status.LOADING -> {
                        // During a load-more the overlay is left alone so the items already shown
                        // stay visible. Only other loads switch the overlay to type 2.
                        if (target.collectionDetailsViewModel.repo.getRequestType() != RequestType.LOAD_MORE) {
                            target.homeNitroOverlay.setOverlayType(2)
                        }
                    }
                    Resource.Status.ERROR -> {
                        // Errors split the same way as successes. A failed NORMAL load sets the
                        // overlay to size type 1 and overlay type 1, while a failed LOAD_MORE only
                        // puts the adapter footer into its error state.
                        when (target.collectionDetailsViewModel.repo.getRequestType()) {
                            RequestType.NORMAL -> {
                                target.homeNitroOverlay.setSizeType(1)
                                target.homeNitroOverlay.setOverlayType(1)
                            }
                            RequestType.LOAD_MORE -> target.adapter.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.ERROR)
                            else -> {}
                        }
                    }
                    else -> {
                        // no-op
                    }
                }
            }
            2 -> {
                val isLoading = value as Boolean?
                val target = target as GoldCartFragment
                // A null flag is treated as not loading. A null binding or button skips the call
                // entirely.
                target.binding?.cartButton?.setLoading(isLoading ?: false)
            }
            3 -> {
                // The value is ignored. Any emission runs the snippet handling first and only then
                // finishes the activity with a true result.
                val target = target as GenericFormActivityV2
                target.handleSnippetClick()
                target.finishWithResult(true)
            }
            4 -> {
                val isLoggedIn = value as Boolean?
                val target = target as ZomatoActivity
                // This acts only when the flag is exactly true and the login live data already
                // holds a value. It then observes that live data with an IndexedCallbackObserver
                // at index 2 on this activity. A false or null flag does nothing.
                if (isLoggedIn == true && LoginEvents.loginLiveData.value != null) {
                    LifecycleObserverUtils.observe(LoginEvents.loginLiveData, target, IndexedCallbackObserver(target, 2))
                }
            }
            5 -> {
                // The value is ignored. Each emission logs the country selector tap and then opens
                // the country chooser.
                val target = target as PhoneVerificationFragment
                // When the live data has no country, 3 is used before mapping to a tracking id.
                val countryId = target.countryIdLiveData.value ?: 3
                ZTracker.trackEvent(
                        "country_selector_tapped",
                        PhoneVerificationActivity.getCountryTrackingId(countryId),
                        "",
                        "",
                        "",
                        "",
                        "")
                // The chooser's result comes back to this fragment under request code 1037.
                val targetIntent = Intent(target.activity, CountryChooserActivity::class.java)
                target.startActivityForResult(
                        targetIntent,
                        1037)
            }
            6 -> {
                val data = value as FloatingPillWidget?
                val target = target as GoldFaqFragment
                // Container visibility follows whether a widget is present. A null widget also
                // passes null to `setData`, so the pill is cleared as well as hidden.
                target.floatingPillContainer?.visibility = if (data != null) View.VISIBLE else View.GONE
                target.floatingPillView?.let {
                    // Title and subtitle are wrapped as text of sizes 34 and 23 in two grey
                    // shades. Icon, click action and border colour are passed through unchanged.
                    // Tracking data from the source widget is copied onto the new pill data
                    // through `apply`.
                    it.setData(if (data == null) null else ZFloatingPillWidgetData(
                            ZTextData.Companion.create(
                                    34,
                                    data.title,
                                    color = R.color.sushi_grey_900),
                            ZTextData.Companion.create(
                                    23,
                                    data.subtitle,
                                    color = R.color.sushi_grey_600),
                            data.icon,
                            data.clickAction,
                            data.borderColor).apply { extractAndSaveBaseTrackingData(data) })
                }
            }
            7 -> {
                val message = value as String
                val target = target as ProMembershipRefundSuccessFragment
                // The parent fragment is preferred over the host context. If a parent fragment
                // exists but does not implement RefundActionListener, the context is not tried and
                // the message is dropped.
                val context = target.parentFragment ?: target.context
                if (context is ProMembershipRefundSuccessFragment.RefundActionListener) {
                    context.onRefundAction(message)
                }
            }
            8 -> {
                val items = value as List<UniversalRvData>?
                val target = target as GoldThankYouFragment
                // A null list leaves the current items in place. Reading `adapterLazy.value`
                // creates the adapter on first access.
                if (items == null) return
                target.adapterLazy.value.setItems(items)
            }
            // The confirm button's enabled state mirrors each emitted boolean.
            9 -> (target as EditProfileActivity).binding.confirmButton.isEnabled = value as Boolean
            10 -> {
                val item = value as NitroOverlayData?
                val target = target as CoverPhotoFragment
                // A null overlay item is passed through to the overlay as is.
                target.binding.nitroLoadingOverlay.setItem(item)
            }
            11 -> {
                val result = value as Resource<*>
                val target = target as ZPLMatchVM
                // Only SUCCESS updates the match. Loading and error states are ignored. The
                // wrapped response, which may be null, is passed with the flag true.
                if (result.status == Resource.Status.SUCCESS) {
                    target.updateMatchData((result.data as ZPLMatchAPIResponseWrapper?)?.response, true)
                }
            }
            12 -> {
                val currentPage = value as Boolean?
                val target = target as InstructionsBottomSheet
                // Only an exact true marks the instructions as checked, and both null and false
                // clear it.
                target.isInstructionsChecked = currentPage == true
            }
            13 -> {
                val payload = value as DineHistoryPageModel
                val target = target as DineHistoryOrderFragment

                // Each section is applied only when its flag is set, so unchanged parts are not
                // redrawn. Items are set before payloads are dispatched, so the payloads apply to
                // the new list.
                if (payload.updatePageHeader) {
                    target.interactionListener?.updatePageHeader(payload.pageHeaderData)
                }

                if (payload.updateNitroOverlay) {
                    (target.nitroOverlay as NitroOverlay).setItem(payload.nitroOverlayData)
                }

                if (payload.updateRvItems) {
                    target.getRvAdapter().setItems(payload.rvItems)
                }

                // The payloads are dispatched on every emission, whatever the flags say.
                // `rvPayloadsConsumed` is called only after that dispatch.
                DineUtils.dispatchPayloads(
                    payload.rvPayloads,
                    target.getRvAdapter()
                )

                payload.rvPayloadsConsumed()
            }
            14 -> {
                val payload = value as ActiveOrdersToggleData
                val target = target as DinePaymentStatusFragment
                // Toggles the active orders list between its expanded and collapsed state
                val isExpanded = target.isActiveOrdersExpanded
                // The top icon is lined up horizontally with the page header icon and pushed down
                // by `dimen_10` before any animation starts.
                val collapsedIcon = target.activeOrderRvTopIcon
                collapsedIcon.x = target.pageHeaderIcon.x
                collapsedIcon.translationY = collapsedIcon.resources.getDimensionPixelOffset(R.dimen.dimen_10).toFloat()
                // A null order list becomes empty, so the animation builder never receives null.
                val activeOrders = payload.activeOrders ?: emptyList()
                // Both animation sets are built from the state before the toggle. The list
                // animation and the icon animation differ only in the two trailing boolean
                // arguments.
                val animationSetToExpand = target.getActiveOrdersAnimation(
                    isExpanded,
                    activeOrders,
                    true,
                    false
                )
                val animationSetToCollapse = target.getActiveOrdersAnimation(
                    isExpanded,
                    activeOrders,
                    false,
                    true
                )

                // Clearing first cancels any animation still running on the view, so each toggle
                // starts from a clean state.
                target.activeOrdersRv.clearAnimation()
                target.activeOrdersRv.startAnimation(animationSetToExpand)
                target.activeOrderRvTopIcon.clearAnimation()
                target.activeOrderRvTopIcon.startAnimation(animationSetToCollapse)
                // The dimming view uses the old state, and the flag flips last. For example, with
                // `isExpanded` false the dimming view becomes visible and the flag becomes true.
                target.pageAlphaView.visibility = if (!isExpanded) View.VISIBLE else View.GONE
                target.isActiveOrdersExpanded = target.isActiveOrdersExpanded.not()
            }
            15 -> {
                val data = value as NitroOverlayData
                val target = target as DineWelcomeFragment
                // The emitted data object is changed in place to size type 5 before the overlay
                // receives it.
                data.sizeType = 5
                target.overlay.setItem(data)
            }
            16 -> {
                val data = value as ZStickyCtaData?
                val target = target as FullScreenVideoPlayer0Fragment
                // A null CTA is forwarded, and nothing happens while the view holder is absent.
                target.stickyCtaButtonVH?.setData(data)
            }
            17 -> {
                // The value is ignored. Auto-scroll is disabled on the carousel data before the
                // running scroll is stopped.
                val target = target as PromoViewHolder
                target.promoCarouselData?.setAutoScrollEnabled(false)
                target.stopAutoScroll()
            }
            18 -> {
                val target = target as CartFragmentViewModel
                // The value is ignored, and any emission asks the cart repository to refresh.
                target.cartRepo.refreshCart()
            }
            19 -> {
                val resource = value as Resource<*>
                val target = target as MenuSeeAllFragment
                // LOADING shows the progress view. A SUCCESS whose data is null or not a list
                // leaves the progress view showing, and states outside these three are ignored.
                when (resource.status) {
                    Resource.Status.LOADING -> target.viewHolder?.progressView?.visibility = View.VISIBLE
                    Resource.Status.SUCCESS -> {
                        (resource.data as List<UniversalRvData>?)?.let {
                            target.viewHolder?.progressView?.visibility = View.GONE
                            (it.firstOrNull { item -> item is ZButtonItemRendererData } as? ZButtonItemRendererData)?.zButtonItemData?.apply {
                                buttonColor = ColorData(type = "theme", tint = "500")
                                gravity = Gravity.CENTER
                                suffixIcon = null
                            }
                            target.adapter?.setItems(it)
                        }
                    }
                    Resource.Status.ERROR -> {
                        // The progress view is hidden at once and its alpha is also faded to 0
                        // over 200 ms. The generic error text is then set and the error view fades
                        // in over 300 ms.
                        target.viewHolder?.progressView?.visibility = View.GONE
                        target.viewHolder?.run {
                            val errorText = ResourceUtils.getString(R.string.error_generic)
                            progressView?.animate()?.alpha(0f)?.setDuration(200)?.start()
                            errorTextView?.setText(errorText)
                            errorView?.animate()?.alpha(1f)?.setDuration(300)?.start()
                        }
                    }
                    else -> { }
                }
            }
            20 -> {
                val actionItemData = value as ActionItemData?
                val target = target as PromoFragmentV3
                // Resolution is skipped when the fragment is not added, or its activity is null,
                // finishing or destroyed. A null action item is still handed to the resolver.
                if (!target.isAdded) return
                (target.activity ?: return).let {
                    if (!it.isFinishing && !it.isDestroyed) {
                        ActionItemResolver.resolve(
                                actionItemData,
                                it,
                                flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
                    }
                }
            }
            21 -> {
                val setVisibility = value as Boolean?
                val target = target as OrderScheduleSelectorFragment

                // A null flag leaves the shimmer as it is. True shows the shimmer and starts it,
                // and false hides it and stops it.
                setVisibility?.let {
                    target.shimmerView.apply {
                        if (it) {
                            visibility = View.VISIBLE
                            startShimmerAnimation()
                        } else {
                            visibility = View.GONE
                            stopShimmerAnimation()
                        }
                    }
                }
            }
            22 -> {
                val event = value as EventWrapper<*>
                val target = target as OtpGenericFormBottomSheet
                // The payload is read straight from the event. A payload that is not form data is
                // ignored. Form data with `apiData` loads its content through the view model, and
                // form data without it only refreshes the items it carries.
                val item = event.data as? GenericFormBottomSheetData
                when {
                    item?.apiData != null ->
                        target.viewModel?.loadBottomSheetContent(item, null)
                    item != null -> target.viewModel?.refreshBottomSheetItems(item)
                    else -> { }
                }
            }
            23 -> {
                val result = value as Resource<*>?
                val target = target as PersonalDetailsFragment
                when {
                    // A null result is handled like a failure: the submit button leaves its
                    // loading state and a retry toast appears.
                    result == null -> {
                        target.viewHolder?.apply { submitButton.setLoading(false) }
                        Toast.makeText(
                                target.activityContext,
                                ResourceUtils.getString(R.string.error_try_again),
                                Toast.LENGTH_SHORT).show()
                    }
                    else -> when (result.status) {
                        Resource.Status.ERROR -> {
                            target.viewHolder?.apply { submitButton.setLoading(false) }
                            // The generic retry text is the default, and a non-empty server
                            // message replaces it. The login page opens only when the user is
                            // logged out and the response reports `loginRequired` equal to 1. The
                            // toast is shown in every case.
                            var message = ResourceUtils.getString(R.string.error_try_again)
                            val data = result.data as VerifyPhoneResponse?

                            if (data != null && !TextUtils.isEmpty(data.getMessage())) {
                                message = data.getMessage()
                            }

                            if (!ZUtil.isUserLoggedIn() && data != null && data.getLoginRequired() == 1)
                                target.openLoginPage()

                            val toast = Toast.makeText(target.activityContext, message, Toast.LENGTH_SHORT)
                            toast.show()
                        }
                        Resource.Status.LOADING ->
                            target.viewHolder.submitButton.setLoading(true)
                        Resource.Status.SUCCESS -> {
                            target.viewHolder?.apply { submitButton.setLoading(false) }
                            // A success with no response body only resets the button.
                            val response = result.data as VerifyPhoneResponse? ?: return
                            // A verified value of 1 finishes the flow here. Any other value sends
                            // the user on to code entry.
                            if (response.getVerified() == 1) {
                                var message = response.getMessage()
                                // An empty server message falls back to the phone_verified string.
                                if (TextUtils.isEmpty(message)) {
                                    message = ResourceUtils.getString(R.string.phone_verified)
                                }

                                Toast.makeText(target.activityContext, message, Toast.LENGTH_LONG).show()
                                val inputMethodManager = target.activityContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                // The keyboard is hidden through the edit text's window when the
                                // phone number layout exists, and through the view holder's input
                                // otherwise.
                                if (target.phoneNumberLayout != null) {
                                    inputMethodManager.hideSoftInputFromWindow(
                                            target.phoneNumberEditText.rootView.windowToken,
                                            0)
                                } else {
                                    inputMethodManager.hideSoftInputFromWindow(
                                            target.viewHolder.phoneNumberInput.rootView.windowToken,
                                            0)
                                }

                                (target.activityContext as PersonalDetailsActivity).onPhoneVerified(target.phoneNumber, target.countryData.countryId.toString())
                            } else {
                                // The verification request id, code, phone, country id and IVR
                                // flag are written into the fragment's verificationBundle,
                                // replacing any values stored under the same keys by an earlier
                                // attempt. That same bundle becomes the arguments of the next
                                // fragment.
                                target.verificationBundle.putInt(
                                        "verification_request_id",
                                        response.getVerificationRequestId())

                                target.verificationBundle.putString(
                                        "verification_code",
                                        response.getVerificationCode())

                                target.verificationBundle.putString(
                                        "verfication_phone",
                                        target.phoneNumber)

                                target.verificationBundle.putString(
                                        "verification_country_id",
                                        target.countryData.countryId.toString())

                                target.verificationBundle.putBoolean(
                                        "ivr_verification_flag",
                                        target.countryData.isIvrVerification)
                                PhoneVerificationUtils.hideKeyboard(target.activity)

                                // The check fragment replaces the current content of
                                // `frame_layout_container`. The step is skipped if the fragment
                                // has lost its activity.
                                val mFragment = CheckPhoneVerificationFragment()
                                mFragment.arguments = target.verificationBundle
                                if (target.activity != null) {
                                    val mFragmentTransaction =
                                            target.activity!!.supportFragmentManager.beginTransaction()
                                    mFragmentTransaction.replace(
                                            R.id.frame_layout_container,
                                            mFragment,
                                            null)
                                    // The back stack entry named PersonalDetailsFragment lets Back
                                    // return to the details form.
                                    mFragmentTransaction.addToBackStack("PersonalDetailsFragment")
                                    mFragmentTransaction.commit()
                                }
                            }
                        }
                        else -> { }
                    }
                }
            }
            24 -> {
                val data = value as PhotoClickEventData
                val fragment = target as RatingFormBottomSheet
                // Nothing happens when the photo list is null. Otherwise the list goes to the
                // media picker as the current selection, with preview on and the extra data
                // attached.
                data.list?.apply {
                    val extra = data.extraData
                    val intent = Intent(fragment.context, SelectMediaActivity::class.java)
                    intent.putExtra("source", SelectMediaSource.WRITE_REVIEW)
                    intent.putExtra("selected_media_photo_list", this)
                    intent.putExtra("SHOW_PREVIEW", true)
                    intent.putExtra("extra", extra)
                    // The picker's result returns to this bottom sheet under request code 6969.
                    fragment.startActivityForResult(
                            intent, 6969)
                }
            }
            25 -> {
                val data = value as AeroBarVisibilityData?
                val target = target as AutoSuggestionTabsFragment
                // Null data is ignored. Nothing happens either when the host is not an
                // AutoSuggestionV14Activity.
                data?.let {
                    ((target.activity as? AutoSuggestionV14Activity)?.apply {
                        // The show and hide paths mirror each other. Each sets the fragment flag
                        // and the activity's atomic flag, sets the container's visibility, and
                        // then shows or hides the aero bar.
                        if(it.shouldShow) {
                            target.isAeroBarVisible = true
                            isBottomNavShowingAtomic?.set(true)
                            target.aeroBarContainer?.visibility = View.VISIBLE
                            AeroBarHelper.showAeroBar(this, it.aerobarData, false)
                        }
                        else {
                            target.isAeroBarVisible = false
                            isBottomNavShowingAtomic?.set(false)
                            target.aeroBarContainer?.visibility = View.GONE
                            AeroBarHelper.hideAeroBar(this)
                        }

                    })
                }
            }
            26 -> {
                val event = value as EventWrapper<*>
                val target = target as GenericBottomSheetV2
                val data = event.data as? GenericBottomSheetData
                (data?.takeIf { it.refreshInitialData != true })?.let {
                    target.bottomSheetData = it
                }
                // The bottom button is re-enabled and the content refreshed on every emission,
                // even when no data was stored.
                ViewUtils.setViewEnabled(target.getBottomButton(), true)
                target.refreshContent()
            }
            27 -> {
                val data = value as ButtonData?
                val target = target as ReviewResolutionBottomSheet
                // A null value hides the button. Otherwise the button is shown disabled and not
                // clickable.
                if (data == null) {
                    target.getBottomButton().visibility = View.GONE
                } else {
                    target.getBottomButton().apply {
                        isEnabled = false
                        isClickable = false
                    }
                    // Only text, size and type are copied from the emitted data, and the
                    // background is always grey tint 500.
                    ViewUtils.setButtonData(target.getBottomButton() as? ViewGroup, ButtonData()
                                .apply {
                                    text = data.text
                                    size = data.size
                                    type = data.type
                                    bgColor = ColorData(
                                            type = "grey",
                                            tint = "500")
                                })
                    target.getBottomButton().visibility = View.VISIBLE
                }
            }
            28 -> {
                val event = value as EventWrapper<*>
                val target = target as ZomatoAwardsFragment
                val data = event.data as? ZomatoAwardsRefreshData
                data?.let {
                    // When the page type maps to a deep link type, the URL becomes the fixed
                    // gamification path followed by that type. Otherwise the current URL is kept.
                    target.initModel?.url =
                            if(ZomatoAwardsActivity.getDeepLinkType(it.pageType) != null)
                                "/gw/gamification/res-awards/" + ZomatoAwardsActivity.getDeepLinkType(it.pageType)
                            else
                                target.initModel?.url
                    // The post body is replaced before the refresh, so the new request carries it.
                    // A payload that is not refresh data does nothing.
                    target.initModel?.postBody = it.postBody
                    target.getViewModel().refreshAwardsApiData()
                }
            }
            else -> {
                // Any id without its own branch lands here.
                val event = value as EventWrapper<*>
                val target = target as ZomatoAwardsResPageFragment
                val data = event.data as? ZomatoAwardsRefreshData
                // Only refresh events for the restaurant page type are handled. The post body is
                // stored first, so the fetch uses the new body along with the stored URL and
                // deeplink query parameters, and the final argument is false.
                if(data != null && data.pageType == ZomatoAwardsActivity.Companion.AwardsPageType.RES_PAGE.pageType) {
                    target.initModel?.postBody = data.postBody
                    (target.viewModelLazy.value as ZomatoAwardsResPageViewModel).repository.getZomatoAwardsData(
                            target.initModel?.url,
                            target.initModel?.postBody,
                            target.initModel?.deeplinkQueryParams,
                            false
                    )
                }
            }
        }
    }
}
