/*
 * Routes clicks from many unrelated screens through one View.OnClickListener. The integer kind
 * given at construction picks one branch of onClick, and that branch casts target and payload to
 * the concrete types it expects. Most casts are unchecked `as` casts, so a kind paired with
 * objects of other types throws ClassCastException at click time; only a few branches use nullable
 * casts. Most branches either track the tap and pass the button's clickAction to a screen's
 * interactor, view model or resolver, or change loading and visibility state on the owning
 * fragment. Any kind outside 0 to 28 falls into the tag branch at the end.
 */
package com.application.zomato.login

import android.animation.ObjectAnimator
import android.app.Activity
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.application.zomato.R
import com.application.zomato.app.uikit.resolveActionItem
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.application.zomato.red.screens.cancelmembership.GoldRefundSuccessActivity
import com.application.zomato.red.screens.refundMembership.view.ProMembershipRefundFragment
import com.application.zomato.red.thankyoupage.renderers.GoldThankYouContentRenderer
import com.application.zomato.red.thankyoupage.viewholders.GoldThankYouViewHolder
import com.application.zomato.tabbed.data.BottomContainer
import com.application.zomato.tabbed.data.TopContainer
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.trainOrdering.TrainOrderingFragment
import com.application.zomato.user.bookmarks.BookmarksButtonClickHandler
import com.application.zomato.user.bookmarks.BookmarksButtonData
import com.application.zomato.user.drawer.DrawerFragment
import com.application.zomato.zfe.MealPlanInfoCenterViewData
import com.application.zomato.zfe.ZFEDashboardFragment
import com.application.zomato.zfe.ZFEOnboardingFragment
import com.application.zomato.zpl.ZPLFragment
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderTimerData
import com.calvizo.calvizoCommonsKit.base.data.RiderTipSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer.CancelOrderTimerView
import com.calvizo.calvizoCommonsKit.ui.snippets.ridertip.RiderTipSnippetView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripView
import com.calvizo.calvizoCommonsKit.ui.snippets.typePromoCard.PromoCardVH
import com.calvizo.calvizoCommonsKit.ui.snippets.typePromoInput.PromoInputData
import com.calvizo.calvizoCommonsKit.ui.snippets.typePromoInput.PromoInputView
import com.calvizo.calvizoCommonsKit.ui.snippets.typefooter.FooterSnippetView
import com.google.android.exoplayer2.ExoPlayer
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.data.interaction.OpenTipCartAction
import com.daldelia.quickdelivery.ui.screens.cart.utils.CartUtils
import com.daldelia.quickdelivery.ui.screens.cart.views.CartFragment
import com.daldelia.quickdelivery.ui.widgets.BType115Meta
import com.library.zomato.ordering.bookmarks.BookmarkTrackingHelper
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentBottomSheet
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentFailureUIData
import com.library.zomato.ordering.dine.commons.snippets.checkoutCartBillItemType1.ZDineCheckoutBillItemType1Data
import com.library.zomato.ordering.dine.commons.snippets.checkoutCartBillItemType1.ZDineCheckoutBillItemType1View
import com.library.zomato.ordering.dine.history.orderDetails.view.DineHistoryOrderActivity
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.dine.welcome.view.DineWelcomeFragment
import com.library.zomato.ordering.fab.MenuFab
import com.library.zomato.ordering.fab.ToolTipConfigData
import com.library.zomato.ordering.gold.GoldFullPageFragment
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.searchv14.tracking.SearchTracker
import com.library.zomato.ordering.uikit.UiKitTracker
import com.library.zomato.ordering.utils.ActionItemResolver
import com.library.zomato.ordering.utils.DineEventType
import com.library.zomato.ordering.utils.ZUtil
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.loginless.UserLoggedInAction
import com.zomato.commons.common.EventWrapper
import com.zomato.commons.events.CommonsEvent
import com.zomato.commons.events.CommonsEventBus
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.loginkit.callbacks.GoogleLoginCallback
import com.zomato.loginkit.helpers.GoogleLoginHelper
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.ZButtonFontWithBadgeCountData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.uitracking.TrackableData
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.lib.data.action.AuthActionData
import com.zomato.ui.lib.data.action.HeaderData
import kotlin.jvm.internal.Ref

/**
 * Shared click listener for several screens: [kind] selects the handler,
 * [target] and [payload] are the values that handler works on.
 */
class ClickActionListener(val kind: Int, val target: Any?, val payload: Any?) : View.OnClickListener {
    /**
     * Only the email login branch reads v, passing it to openLoginPage; every other branch ignores
     * it, so a null v does no harm there.
     */
    override fun onClick(v: View?) {
        // The kinds are distinct constants, so branch order has no effect; a negative or unknown
        // kind reaches else, which casts target to TagData.
        when (kind) {
            0 -> {
                // Login option branch: the option type is compared case-insensitively, so "Google"
                // and "google" both match; a type other than facebook, google or email does
                // nothing.
                val activity = target as ZomatoActivity
                val loginOption = payload as LoginOptionButtonV2
                val isFacebook = "facebook".equals(loginOption.type, ignoreCase = true)
                if (isFacebook) {
                    // enabled is a nullable Boolean, so both false and null count as disabled and
                    // show the temporarily-disabled message instead of starting login.
                    if (loginOption.enabled == true) {
                        // prepareLogin runs before isLoginBlocked is read, so the check sees
                        // whatever state prepareLogin leaves; when login is blocked, neither the
                        // login flow nor the tracking call happens.
                        activity.prepareLogin()
                        if (!activity.isLoginBlocked) {
                            activity.loginWithFacebook()
                            // The option click is tracked only after the Facebook flow has been
                            // started, and it carries the activity's source and tracking metadata.
                            LoginTracker.trackLoginOptionClicked("continue_with_facebook", activity.source, activity.getTrackingMetadata())
                        }
                    } else {
                        activity.showMessage(ResourceUtils.getString(R.string.the_login_option_you_selected_is_temp_disabled))
                    }
                } else if ("google".equals(loginOption.type, ignoreCase = true)) {
                    if (loginOption.enabled == true) {
                        activity.prepareLogin()
                        if (!activity.isLoginBlocked) {
                            // The tap is tracked through the login view model before the Google
                            // flow starts, and only when login is not blocked.
                            activity.getLoginViewModel().trackTap("tapped_google")
                            // The helper is created on first use and kept on the activity, so
                            // repeated taps reuse one GoogleLoginHelper; a new GoogleLoginCallback
                            // is still built for each tap.
                            if (activity.googleLoginHelper == null) {
                                activity.googleLoginHelper = GoogleLoginHelper(activity)
                            }
                            activity.googleLoginHelper?.startLogin(GoogleLoginCallback(activity))
                            LoginTracker.trackLoginOptionClicked("continue_with_google", activity.source, activity.getTrackingMetadata())
                        }
                    } else {
                        activity.showMessage(ResourceUtils.getString(R.string.the_login_option_you_selected_is_temp_disabled))
                    }
                } else if ("email".equals(loginOption.type, ignoreCase = true)) {
                    if (loginOption.enabled == true) {
                        // Unlike the Facebook and Google paths, email does not check
                        // isLoginBlocked after prepareLogin, so it always opens the login page
                        // when the option is enabled.
                        activity.prepareLogin()
                        activity.openLoginPage(v)
                        LoginTracker.trackLoginOptionClicked("continue_with_email", activity.source, activity.getTrackingMetadata())
                    } else {
                        activity.showMessage(ResourceUtils.getString(R.string.the_login_option_you_selected_is_temp_disabled))
                    }
                }
            }
            1 -> {
                // The button is tracked before its action is handled; both calls are skipped
                // silently when the interactor is null.
                val fragment = target as ProPlanPageV2Fragment
                val buttonData = payload as ButtonData
                fragment.interactor?.trackButtonClick(buttonData)
                fragment.interactor?.handleClickAction(buttonData.clickAction)
            }
            2 -> {
                val activity = target as GoldRefundSuccessActivity
                val actionItemData = payload as ActionItemData
                // The whole ActionItemData is passed through unchanged to decide the next screen.
                activity.navigateToNextScreen(actionItemData)
            }
            3 -> {
                val buttonData = target as ButtonData
                val fragment = payload as ProMembershipRefundFragment
                // Neither tracking nor handling runs when the button has no clickAction; the
                // interactor receives the ButtonData, while the fragment receives the unwrapped
                // action.
                buttonData.clickAction?.let { actionItemData ->
                    fragment.interactor?.actionButtonClicked(buttonData)
                    fragment.handleActionButtonClick(actionItemData)
                }
            }
            4 -> {
                val data = target as GoldThankYouContentRenderer.Data
                // Tracking happens only if the action button also implements TrackableData, and it
                // does not depend on the deeplink, so a trackable button without a deeplink is
                // still tracked.
                val viewHolder = payload as GoldThankYouViewHolder
                (data.goldThankYouModel.actionButton as? TrackableData)?.let { atd ->
                    UiKitTracker.trackEvent(atd, "tap")
                }
                // A null action button, a null deeplink or a null listener on the view holder
                // makes this step a no-op.
                data.goldThankYouModel.actionButton?.deeplink?.let { deeplink ->
                    viewHolder.listener?.openDeeplink(deeplink)
                }
            }
            5 -> {
                val activity = target as HomeActivity
                val buttonData = payload as ButtonData
                // The clickAction is passed as-is, including when it is null.
                activity.viewModel.handleClickAction(buttonData.clickAction)
            }
            6 -> {
                // Here target is the button data and payload is the fragment, the reverse of the
                // order used by kind 1.
                val buttonData = target as ZButtonFontWithBadgeCountData
                val fragment = payload as TrainOrderingFragment
                buttonData.clickAction?.let {
                    fragment.handleActionEvent(it)
                }
            }
            7 -> {
                val bookMarkHelper = target as BookmarksButtonClickHandler
                val bookmarkButtonData = payload as BookmarksButtonData
                // The bookmark click is tracked only when the button carries a clickAction, and it
                // is tracked before the handler runs.
                bookmarkButtonData.clickAction?.let {
                    BookmarkTrackingHelper.trackBookmarkClickEvent(bookmarkButtonData)
                    bookMarkHelper.handleClickAction(it)
                }
            }
            8 -> {
                val fragment = target as DrawerFragment
                // The clicked TopContainer is used only for tracking. The posted action comes from
                // the view model's current page data, so if pageLiveData has no value or header,
                // an EventWrapper holding null is posted. postValue delivers on the main thread,
                // and posts made before delivery collapse into the last one.
                val data = payload as TopContainer
                fragment.viewModel?.let { viewModel ->
                    viewModel.actionEvent.postValue(
                        EventWrapper(viewModel.pageLiveData.value?.headerData?.topContainer?.clickAction)
                    )
                }
                AtomicLibInit.provider?.let {
                    it.getTrackingProvider().trackClick(data)
                }
            }
            9 -> {
                val data = target as BottomContainer
                val fragment = payload as DrawerFragment
                // Mirrors kind 8 for the bottom container, except that tracking happens before the
                // action is posted.
                AtomicLibInit.provider?.let {
                    it.getTrackingProvider().trackClick(data)
                }
                fragment.viewModel?.let { viewModel ->
                    viewModel.actionEvent.postValue(
                        EventWrapper(viewModel.pageLiveData.value?.headerData?.bottomContainer?.clickAction)
                    )
                }
            }
            // Each step is guarded: the fragment must be attached, its activity must be neither
            // finishing nor destroyed, and the header must have a first button with a clickAction.
            // If any of these fails, resolveActionItem is skipped silently.
            10 -> {
                (target as ZFEDashboardFragment).takeIf { it.isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { activity ->
                    (payload as HeaderData?)?.buttonList?.let { buttonList ->
                        (ListUtils.getItemAtIndex(0, buttonList) as ButtonData?)?.clickAction?.let { actionItemData ->
                            resolveActionItem(activity, actionItemData)
                        }
                    }
                }
            }
            11 -> {
                val centerViewData = target as MealPlanInfoCenterViewData
                val fragment = payload as ZFEOnboardingFragment
                // Tracking is attempted even when buttonData is null, because this chain checks
                // only the provider; the action is forwarded only when buttonData, its clickAction
                // and the fragment's actionListener all exist.
                AtomicLibInit.provider?.getTrackingProvider()?.let {
                    it.trackClick(centerViewData.buttonData)
                }
                centerViewData.buttonData?.clickAction?.let {
                    fragment.actionListener?.handleClickAction(it)
                }
            }
            12 -> {
                val fragment = payload as ZPLFragment
                val buttonData = target as ButtonData

                // The tap is tracked on every click, whatever the action type.
                UiKitTracker.trackEvent(buttonData, "tap", null, null, null)
                val clickAction = buttonData.clickAction
                // An auth action wraps the real work. Its successAction runs only when the user is
                // already logged in; otherwise the login page opens with UserLoggedInAction.CUSTOM
                // and successAction is not run here.
                if (clickAction?.actionType == "auth") {
                    val actionData = clickAction?.actionData
                    val authData = actionData as? AuthActionData
                    val successAction = authData?.successAction
                    if (ZUtil.isUserLoggedIn()) {
                        // The button text is cleared, the loading icon shown and the text made
                        // non-clickable before any API call, whatever successAction's type is.
                        fragment.buttonText?.text = null
                        fragment.loadingIcon?.visibility = View.VISIBLE
                        fragment.buttonText?.isClickable = false

                        // resolveMultiAction yields an action whose actionData must be
                        // ApiCallActionData for handleApiCall to run; any other actionData type is
                        // skipped.
                        if (successAction?.actionType == "api_call_multi_action") {
                            (fragment.resolveMultiAction(successAction).actionData as? ApiCallActionData)?.let {
                                fragment.handleApiCall(it)
                            }
                        }
                    } else {
                        ZUtil.openLoginPage(fragment.context, UserLoggedInAction.CUSTOM)
                    }
                } else {
                    // Without auth, the loading state is set after handleApiCall, and only for
                    // api_call_multi_action; other action types are tracked but otherwise do
                    // nothing here.
                    if (clickAction?.actionType == "api_call_multi_action") {
                        (fragment.resolveMultiAction(clickAction).actionData as? ApiCallActionData)?.let {
                            fragment.handleApiCall(it)
                        }
                        fragment.buttonText?.text = null
                        fragment.buttonText?.isClickable = false
                        fragment.loadingIcon?.visibility = View.VISIBLE
                    }
                }
            }
            13 -> {
                val itemListener = target as CancelOrderTimerView
                // The payload cast sits inside the safe call's arguments, so it is evaluated only
                // when interaction is non-null.
                itemListener.interaction?.onCancelOrderTimerButtonClicked(payload as CancelOrderTimerData)
            }
            14 -> {
                val itemListener = target as RiderTipSnippetView
                val data = payload as RiderTipSnippetData
                // defaultTipFlag is taken only when the bottom button's actionData is an
                // OpenTipCartAction; otherwise null is passed to onTipRiderButtonClicked.
                itemListener.interaction.onTipRiderButtonClicked((data.bottomButton.clickAction?.actionData as? OpenTipCartAction)?.defaultTipFlag)
            }
            15 -> {
                val data = target as CartPromoStripData
                val itemListener = payload as CartPromoStripView
                // Only a promo header in the "select" state forwards the click; any other state,
                // or a missing header, ignores it.
                if (data.promoHeaderData?.state == "select") {
                    itemListener.interaction?.onCartPromoStripClicked(data)
                }

            }
            16 -> {
                val promoVh = target as PromoCardVH
                val buttonData = payload as ButtonData
                // The callback receives only the action type string, which may be null, and not
                // the full action.
                promoVh.onActionClick.invoke(buttonData.clickAction?.actionType)
            }
            17 -> {
                val itemListener = target as PromoInputView
                itemListener.onPromoInputClicked(payload as PromoInputData)
            }
            18 -> {
                val footerView = payload as FooterSnippetView
                // The listener comes from a nullable cast, so a null target makes the click a
                // no-op; the footer's data is read at click time.
                val clickListener = target as FooterSnippetView.FooterClickListener?
                clickListener?.onFooterClicked(footerView.data)
            }
            19 -> {
                val viewHolder = target as com.clevertap.android.sdk.inbox.e_2
                // A null player counts as volume 0, so it takes the unmute branch; there the
                // assignment is a safe call, so only the icon changes.
                val proxy = payload as ExoPlayer?
                val playerVolume = (proxy?.volume ?: 0f)
                // Any positive volume is muted to 0 and exactly 0 is raised to full volume 1; a
                // negative volume matches neither branch and leaves everything unchanged.
                if (playerVolume > 0) {
                    // Mute the audio
                    proxy?.volume = 0f
                    viewHolder.n.setImageDrawable(ResourcesCompat.getDrawable(viewHolder.b.getResources(), R.drawable.ct_volume_off, null))
                } else if (playerVolume == 0f) {
                    // Unmute the audio
                    proxy?.volume = 1f
                    viewHolder.n.setImageDrawable(ResourcesCompat.getDrawable(viewHolder.b.getResources(), R.drawable.ct_volume_on, null))
                }
            }
            // CartUtils turns the BType115Meta into the screen action button data that the cart
            // fragment handles.
            20 -> {
                (target as CartFragment).handleSnippetClick(CartUtils.getScreenActionButtonData(payload as BType115Meta))
            }
            21 -> {
                val fragment = target as PostOrderPaymentBottomSheet
                // The animator is held in a Ref.ObjectRef, so its element is read at click time
                // rather than when the listener was built. The sheet is dismissed first, and then
                // the animator, if set, is cancelled.
                val animatorObject = payload as Ref.ObjectRef<*>

                fragment.dismiss()

                val obj = (animatorObject.element as ObjectAnimator?)
                obj?.cancel()
            }
            22 -> {
                // The change-payment lambda runs before the failure view is hidden. A null UI data
                // or lambda skips only the callback, and the view is hidden either way.
                val fragment = payload as DineCheckoutCartFragment
                (target as DineCartPaymentFailureUIData?)?.changePaymentMethodLambda?.invoke()
                fragment.pgFailure?.visibility = View.GONE
            }
            23 -> {
                val itemListener = target as ZDineCheckoutBillItemType1View
                val data = payload as ZDineCheckoutBillItemType1Data

                // The first button's clickAction is sent together with the full item data.
                itemListener.interaction?.onButtonClicked(data.buttonOneData.clickAction, data)
            }
            24 -> {
                // The activity becomes null if it is finishing or destroyed, which skips
                // resolution; otherwise the action is resolved with
                // FLOW_TYPE_ACTION_ITEM_RESOLVER.
                val activity: Activity? = ((target as DineHistoryOrderActivity).takeIf { !it.isFinishing && !it.isDestroyed })
                val buttonData = payload as ButtonData
                activity?.let {
                    buttonData.clickAction?.let {
                        ActionItemResolver.resolve(it, activity, flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
                    }
                }
            }
            25 -> {
                // Same flow as kind 22, but it calls retryPaymentLambda and reads pgFailure
                // without a safe call.
                val fragment = payload as DineSuborderCartFragment
                (target as DineCartPaymentFailureUIData?)?.retryPaymentLambda?.invoke()
                fragment.pgFailure.visibility = View.GONE
            }
            26 -> {
                val dineWelcomeFragment = target as DineWelcomeFragment
                dineWelcomeFragment.viewModel?.let { viewModel ->
                    val button = payload as ButtonData?
                    viewModel.onButtonClicked(button?.clickAction)
                }
                // The welcome-screen navigation event is posted on CommonsEventBus even when the
                // view model is null and no button action was handled.
                CommonsEventBus.post(CommonsEvent(DineEventType, "dine_event_welcome_screen_navigation"))
            }
            27 -> {
                val listener = target as MenuFab.MenuFabListener
                // The tap shows the tooltip described by the payload instead of running a click
                // action.
                listener.showToolTip(payload as ToolTipConfigData)
            }
            // The image's clickAction, which may be null, goes straight to the fragment.
            28 -> {
                (target as GoldFullPageFragment).handleActionEvent((payload as ImageData).clickAction)
            }
            else -> {
                // Fallback for every unlisted kind: target must be TagData and payload a
                // HomeListFragment.
                val tagData = target as TagData
                val listener = payload as HomeListFragment
                // Only the scroll_to_top action type is handled. It tracks the tag click, hides
                // the scroll-to-top view and asks a parent listener to scroll; other types and a
                // null action do nothing.
                tagData.clickAction?.actionType?.let { type ->
                    if (type == "scroll_to_top") {
                        SearchTracker.trackTagClick(tagData, listener.getSearchTrackingData(), listener.trackingSource)
                        listener.scrollToTopView?.visibility = View.GONE

                        // The parent is looked up as HomeListFragment.ParentListener; when the
                        // lookup returns null, the scroll request is skipped.
                        val fragment = listener.getFromParent(HomeListFragment.ParentListener::class.java)
                        fragment?.onScrollToTopClicked()
                    }
                }
            }
        }
    }
}
