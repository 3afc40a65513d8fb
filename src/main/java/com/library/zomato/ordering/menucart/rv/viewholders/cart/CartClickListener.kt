/*
 * Routes one View.OnClickListener to one of many unrelated click handlers. clickType picks a
 * branch of the when block, target is cast to the type that branch expects, and the branch then
 * calls that object's own members. Each instance is fixed to one target and one branch when it is
 * built, and it keeps no state between clicks. Any clickType outside 0 to 28 falls through to the
 * else branch, which treats target as a ZCustomAlertDialog. If a clickType is paired with a target
 * of another type, the cast throws ClassCastException at click time.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.view.isVisible
import com.application.zomato.R
import com.library.zomato.jumbo2.tables.JumboTableEvents
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.menucart.views.preview.GenericPreviewDialogFragment
import com.library.zomato.ordering.newRestaurant.view.GroupOrderFragment
import com.library.zomato.ordering.newRestaurant.view.MenuSeeMoreActivity
import com.library.zomato.ordering.newRestaurant.view.NavigationActionSheet
import com.library.zomato.ordering.newRestaurant.view.ResMenuCartActivity
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.library.zomato.ordering.newpromos.view.model.PromoVHData
import com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheetV2
import com.library.zomato.ordering.nitro.menu.MenuButton
import com.library.zomato.ordering.offerwall.v3.view.PromoFragmentV3
import com.library.zomato.ordering.offerwall.view.PromoFragmentV2
import com.library.zomato.ordering.order.DeliveryClosedDialogFragment
import com.library.zomato.ordering.order.OrderChangedDialogFragment
import com.library.zomato.ordering.personaldetails.PersonalDetailsFragment
import com.library.zomato.ordering.preferences.view.UserPreferenceBottomSheetFragment
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Activity
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.utils.ActionItemResolver
import com.library.zomato.ordering.views.ClearCartBottomSheet
import com.library.zomato.ordering.views.ZCheckableStripWithTags
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoPlayer2Activity
import com.library.zomato.ordering.zomatoAwards.fab.ZomatoAwardsFab
import com.pinelabs.pineperks.screens.activities.MinKYCWebView
import com.zomato.android.zcommons.aerobar.AerobarContainer
import com.zomato.android.zcommons.aerobar.AerobarItemView
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.dialogs.ZBlurDialogFragment
import com.zomato.android.zcommons.dialogs.ZCustomAlertDialog
import com.zomato.android.zcommons.search.data.AutoSuggestionStateProviderData
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.android.countrychooser.CountryChooserActivity
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.utils.AtomicUiUtils

/**
 * Click listener shared by several views; [clickType] selects the handler and [target] is the object it acts on.
 */
class CartClickListener(val target: Any, val clickType: Int) : View.OnClickListener {
    /**
     * Most branches ignore the clicked View; only branches 20 and 25 read it, and branch 20 does
     * nothing when v or its context is null.
     */
    override fun onClick(v: View?) {
        when (clickType) {
            0 -> {
                with(target as CartItemViewHolder) {
                    val data = cartOrderItemData
                    // Without bound data there is no order item to report, so the click is
                    // dropped; otherwise the item and the holder's adapter position go to the
                    // image listener, if one is set.
                    if (data != null) {
                        imageClickListener?.onImageClick(data.orderItem, adapterPosition)
                    }
                }
            }
            1 -> {
                with(target as ExpandableSearchSection) {
                    // Expansion toggles on every click, and the current search text is sent to the
                    // listener on every click, whether or not it changed.
                    isExpanded = !isExpanded
                    // The comparison ignores case, so the search UI is shown again only when the
                    // text differs from the default text in more than letter case.
                    if (!searchText.equals(SearchTextConstants.defaultSearchText, true)) {
                        showSearch()
                    }
                    listener?.onSearchQuery(searchText)
                }
            }
            2 -> {
                with(target as CartItemBinder) {
                    delegate.initModel()
                }
            }
            3 -> {
                with(target as CartInfoFragment) {
                    listener?.onCartInfoClicked()
                }
            }
            4 -> {
                with(target as CartV2OnTimeOrFreeViewHolder) {
                    if (TextUtils.isEmpty(data?.itemName) || TextUtils.isEmpty(data?.itemName)) {
                        return
                    }

                    // The box becomes checked only when the item was not selected and carries no
                    // apply-popup object; e.g. selected=false with no popup gives true,
                    // selected=false with a popup gives false, and selected=true gives false.
                    checkBox.isChecked = !(data?.selected ?: false) && data?.applyPopupObject == null

                    // An empty or null item name returns early above, so data is non-null here;
                    // the amount still falls back to 0.0 when absent.
                    listener.onOnTimeOrFreeCheckChanged(checkBox.isChecked, data?.amount ?: 0.0, data?.itemName ?: "", data?.applyPopupObject, data?.snippetType!!)
                }
            }
            5 -> {
                with(target as GenericPreviewDialogFragment) {
                    this.dismiss()
                }
            }
            6 -> {
                with(target as GroupOrderFragment) {
                    // Back handling is delegated only while the fragment is attached to an
                    // activity.
                    activity?.let {
                        AtomicUiUtils.handleBackPress(it)
                    }
                }
            }
            7 -> {
                with(target as MenuSeeMoreActivity) {
                    MenuSeeMoreActivity.handleClick(this)
                }
            }
            8 -> {
                with(target as NavigationActionSheet) {
                    dismiss()
                }
            }
            9 -> {
                with(target as ResMenuCartActivity) {
                    // Falls back to 0 when there is no init model, so the tracked event value is
                    // then the string "0".
                    val resId = getResMenuInitModel()?.resId ?: 0
                    val builder = JumboTableEvents.Builder()
                    builder.eventName = "O2MenuHeaderTapped"
                    builder.eventValue = resId.toString()
                    builder.track()
                }
            }
            10 -> {
                with(target as PromoActivity) {
                    // The keyboard is hidden first, and then the activity runs its normal back
                    // handling.
                    KeyboardUtils.hideKeyboard(this)
                    onBackPressed()
                }
            }
            11 -> {
                with(target as PromoVHData) {
                    voucher.voucherCode
                }
            }
            12 -> {
                with(target as SpecialInstructionsBottomSheetV2) {
                    activity?.onBackPressed()
                }
            }
            13 -> {
                with(target as MenuButton) {
                    refreshState()
                }
            }
            14 -> {
                with(target as PromoFragmentV3) {
                    activity?.onBackPressed()
                }
            }
            15 -> {
                with(target as PromoFragmentV2) {
                    // Submission needs both the view model's permission and non-empty input; an
                    // empty field or a disallowed apply makes the click do nothing.
                    if (viewModel.isPromoApplyAllowed() && !TextUtils.isEmpty(promoEditText?.text)) {
                        KeyboardUtils.hideKeyboard(activity)
                        viewModel.onPromoCodeEntered(promoEditText?.text?.toString() ?: "")
                    }
                }
            }
            16 -> {
                with(target as DeliveryClosedDialogFragment) {
                    val activity = hostActivity
                    // The delivery-closed action runs only when the host activity exists and is
                    // neither destroyed nor finishing; the dismissed flag and the loading-dialog
                    // dismissal below run in every case.
                    if (activity != null
                            && !activity.isDestroyed
                            && !hostActivity!!.isFinishing) {
                        // Single-restaurant clients hand the action to the presenter; other client
                        // types start the SDK flow again from the host activity through its
                        // initializer, if one is set.
                        if (OrderSDK.getInstance().clientType
                                == OrderSDK.ClientType.TYPE_SINGLE_RESTAURANT) {
                            presenter?.onDeliveryClosedAction()
                        } else {
                            Bundle().putString("promo_param", BasePreferencesManager.getString("promo_param", ""))
                            OrderSDK.getInstance().initializer?.start(hostActivity)
                        }
                    }
                    dismissed = true
                    loadingDialog?.dismiss()
                }
            }
            17 -> {
                with(target as OrderChangedDialogFragment) {
                    // The handled flag is set before the analytics event and before the host
                    // activity finishes; the event carries the restaurant id, the preferred mode
                    // and a fixed Flow value.
                    handled = true
                    OrderSDK.sendEvent(hostActivity, "Order_Changed_Dialog", Bundle().apply {
                        putInt("res_id", resId)
                        putString("preferred_mode", preferredMode)
                        putString("Flow", "OrderChanged")
                    })
                    hostActivity.finish()
                }
            }
            18 -> {
                with(target as PersonalDetailsFragment) {
                    // The chosen country comes back through the activity-result callback tagged
                    // with request code 1037.
                    startActivityForResult(Intent(activity, CountryChooserActivity::class.java), 1037)
                }
            }
            19 -> {
                with(target as UserPreferenceBottomSheetFragment) {
                    // Clicks are ignored while the progress bar is showing.
                    if (!progressBar.isVisible) {
                        val action = bottomButton.currentData?.clickAction
                        // An api_call_on_tap action saves preferences with the adapter's current
                        // items, but only when its data is an ApiCallActionData; any other action,
                        // including null, goes to ActionItemResolver.
                        if (action?.actionType == "api_call_on_tap") {
                            (action.actionData as? ApiCallActionData)?.run {
                                preferenceViewModel?.savePreference(this, adapter?.items)
                            }
                        } else {
                            ActionItemResolver.resolve(action, activity)
                        }
                    }
                }
            }
            20 -> {
                with(target as SearchV14Fragment) {
                    v?.context?.let { context ->
                        val navigationIconData = (viewModel.headerDataLD.value as AutoSuggestionStateProviderData?)?.rightIcons?.let { AtomicUiUtils.getItemAt(0, it) }
                        val actionItemData = navigationIconData?.clickAction
                        // The first right icon of the header data decides the click. If it has a
                        // click action, that action is resolved against the host activity, but
                        // only while the fragment is added and the activity is neither finishing
                        // nor destroyed. Otherwise the auto-suggestion screen opens with the
                        // search id, the page_type query param, the stripped filters and the
                        // piggyback data.
                        if (actionItemData != null) {
                            if (isAdded) {
                                activity?.takeUnless { it.isFinishing or it.isDestroyed }?.let {
                                    ActionItemResolver.resolve(actionItemData, it, flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
                                }
                            }
                        } else {
                            val searchID = viewModel.searchId
                            AutoSuggestionV14Activity.start(
                                context = context,
                                finalInitModel = AutoSuggestionV14Activity.Companion.TrackingInitModel(
                                    searchID = searchID,
                                    pageType = viewModel.extraQueryParamsMap?.get("page_type"),
                                    trackingSource = "search_icon"
                                ),
                                appliedTabs = viewModel.createStrippedFilter(),
                                piggyBackData = viewModel.searchPiggybackData,
                                source = pageSource,
                                deeplinkSource = trackingSource
                            )
                        }
                    }
                }
            }
            21 -> {
                with(target as ClearCartBottomSheet) {
                    dismiss()
                }
            }
            22 -> {
                with(target as ZCheckableStripWithTags) {
                    // Forwards the click to the strip's click target, if it has one, so that
                    // target's own listener does the work.
                    clickTarget?.performClick()
                }
            }
            23 -> {
                with(target as FullScreenVideoPlayer2Activity) {
                    onBackPressed()
                }
            }
            24 -> {
                with(target as ZomatoAwardsFab.Builder) {
                    // Collapses the FAB: it becomes clickable again and the click helper is set on
                    // both the FAB and its secondary view. The label falls back to the
                    // drawer-close string when the title has no text, and then the collapse and
                    // the color switch run.
                    fabView.isClickable = true
                    clickHelper.let {
                        fabView.setOnClickListener(it)
                        secondaryView.setOnClickListener(it)
                    }
                    val labelText = titleData?.text
                            ?: ResourceUtils.getString(R.string.drawer_close)
                    label.text = labelText
                    setExpanded(false)
                    switchColor(true, null)
                }
            }
            25 -> {
                with(target as MinKYCWebView) {
                    MinKYCWebView.Gg(this, v)
                }
            }
            26 -> {
                with(target as AerobarItemView) {
                    onItemClick()
                }
            }
            27 -> {
                with(target as AerobarContainer) {
                    // Does nothing when no aerobar listener is set.
                    aerobarListener?.onAerobarTapped()
                }
            }
            28 -> {
                with(target as ZBlurDialogFragment) {
                    dismiss()
                }
            }
            else -> {
                with(target as ZCustomAlertDialog) {
                    // Handles every unmatched clickType; the dialog callback receives a null
                    // action.
                    viewModel?.callback?.onAction(null)
                }
            }
        }
    }
}
