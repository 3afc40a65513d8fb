/*
 * Routes every click to one of 27 handlers: a numbered case from 0 to 25, plus a fallback for any
 * other index. The handler is chosen by caseIndex. Each branch casts owner, primaryData and
 * secondaryData to the types that branch expects, and the role of each value changes from branch
 * to branch: in some branches primaryData is the receiver and owner is only the tracked button.
 * Most branches forward the click to the owning screen's listener, navigator or interaction. Most
 * also report it through the action handler of AtomicLibInit.provider, and reporting is skipped
 * when that provider is null. The casts are checked only when a click arrives, so a wrong
 * combination of values fails with an exception at that moment, not at construction.
 */
package com.application.zomato.activities

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.core.view.get
import com.application.zomato.appicon.AppIconController
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalType6Snippet
import com.zomato.ui.lib.organisms.snippets.crystal.type6.IconDataWithHighlight
import com.library.zomato.ordering.bookmarks.BookmarkTrackingHelper
import com.library.zomato.ordering.bookmarks.views.actionsheets.BottomSheetBookmarkCollectionAction
import com.library.zomato.ordering.data.OnTimeOrFree
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.viewholders.ItemsCardViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartActionViewHolder
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Fragment
import com.library.zomato.ordering.searchv14.tracking.SearchV14Tracking
import com.library.zomato.ordering.uikit.UiKitTracker
import com.zomato.android.zcommons.aerobar.AeroBarActionHandler
import com.zomato.android.zcommons.aerobar.AeroBarData
import com.zomato.android.zcommons.aerobar.AeroBarFragment
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.init.ClickActionHandlerRegistry
import com.zomato.android.zcommons.popups.AlertPopupController
import com.zomato.android.zcommons.popups.BaseAlertPopupUtils
import com.zomato.android.zcommons.popups.CustomAlertPopupData
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardFragment
import com.zomato.android.zcommons.referralScratchCard.gamesnippet.GameSnippetController
import com.zomato.android.zcommons.referralScratchCard.gamesnippet.GameSnippetTouchListener
import com.zomato.android.zcommons.search.data.AutoSuggestData
import com.zomato.android.zcommons.search.renderers.AutoSuggestionGenericRenderer
import com.zomato.android.zcommons.search.viewholders.AutoSuggestGenericViewHolder
import com.zomato.android.zcommons.search.viewholders.AutoSuggestMultilineViewHolder
import com.zomato.android.zcommons.search.viewholders.AutoSuggestRecommendedViewHolder
import com.zomato.android.zcommons.tabbed.location.BaseLocationFragment
import com.zomato.android.zcommons.utils.GlowTrackingUtils
import com.zomato.android.zcommons.webview.ui.WebViewActivity
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.commons.helpers.StringUtils
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.dining.commons.ui.DiningLocationFragment
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.RestaurantActionViewHolder
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.AssetPosition
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.ActionHandler
import com.zomato.ui.atomiclib.utils.rv.AtomicAlertHelper
import com.zomato.ui.lib.data.action.AddBottomViewActionData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetType1
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type1.CrystalSnippetV2Type1
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetV2Type2
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Tag
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetType2
import com.zomato.ui.lib.utils.ViewUtils2
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import payments.zomato.paymentkit.popup.PaymentsPopupPresenter
import payments.zomato.paymentkit.popup.PaymentsPopupType1Data

/**
 * Shared click listener; [caseIndex] selects which screen or snippet the click is dispatched to,
 * the other three values are the objects that click handler works on.
 */
class ClickDispatchListener(
    val owner: Any?,
    val caseIndex: Int,
    val primaryData: Any?,
    val secondaryData: Any?,
) : View.OnClickListener {

    /**
     * The clicked view is ignored. Every branch works only from the four values given to the
     * constructor, so one listener instance always performs the same action.
     */
    override fun onClick(view: View?) {
        when (caseIndex) {
            // Case 0 opens a web page whose URL is secondaryData and whose title is primaryData.
            // Inside with, the activity is both the context for the intent and the receiver of
            // startActivity.
            0 -> with(owner as AboutUsActivity) {
                startActivity(
                    WebViewActivity.newIntent(
                        contextProv = this,
                        url = secondaryData as String,
                        title = primaryData as String
                    )
                )
            }

            // Case 1 runs the alert's negative action through the controller's navigator first. It
            // then tracks the button unless the button disables click tracking.
            1 -> with(owner as AppIconController) {
                navigator.handleAction((primaryData as AlertData).negativeAction)
                val button = secondaryData as ButtonData
                if (!button.disableClickTracking()) {
                    AtomicLibInit.provider?.let {
                        ActionHandler.ActionHandlerUtils.trackClick(it.actionHandler(), button)
                    }
                }
            }

            // Case 2 forwards the icon's click action together with the whole snippet data. If
            // interaction is null, nothing is forwarded, but the tracking step below still runs.
            2 -> with(owner as CrystalType6Snippet) {
                val itemData = primaryData as IconDataWithHighlight
                val snippetData = secondaryData as CrystalSnippetDataType6
                interaction?.onCrystalSnippetType6RightItemClicked(itemData.iconData?.clickAction, snippetData)
                // The check is != true, so tracking also runs when iconData is null, because the
                // safe call then yields null rather than true.
                if (itemData.iconData?.disableClickTracking() != true) {
                    AtomicLibInit.provider?.let {
                        ActionHandler.ActionHandlerUtils.trackClick(it.actionHandler(), itemData.iconData)
                    }
                }
            }

            // Case 3 uses primaryData as the receiver. Owner is the nullable button data and is
            // used only for tracking. The order is: tracking, then hiding the keyboard, then the
            // bookmark action.
            3 -> with(primaryData as BottomSheetBookmarkCollectionAction) {
                val actionData = secondaryData as ActionItemData
                BookmarkTrackingHelper.trackButtonClick(owner as ButtonData?)
                // The keyboard is hidden only when the sheet currently has a view.
                this.view?.let {
                    KeyboardUtils.hideKeyboard(context, it)
                }
                onBookmarkActionClicked(actionData)
            }

            // Case 4: the cast of secondaryData to OrderItem runs before the null check on the
            // menu item. So secondaryData must be an OrderItem even when owner is null, in which
            // case nothing else happens.
            4 -> with(owner as MenuItemData?) {
                val orderItem = secondaryData as OrderItem
                if (this != null) {
                    (primaryData as ItemsCardViewHolder).listener.onIndividualItemCardTapped(this, orderItem)
                }
            }

            // Case 5 tracks a tap with the literal "tap" on the bottom container before handing
            // the action item to the cart view holder's listener.
            5 -> with(owner as OnTimeOrFree.BottomContainer) {
                ActionHandler.ActionHandlerUtils.trackTap(UiKitTracker.trackingProvider, this, "tap")
                val itemData = secondaryData as ActionItemData
                (primaryData as CartActionViewHolder).listener.onBottomContainerClicked(itemData)
            }

            // Case 6: the interceptor may consume the bar data.
            6 -> with(owner as AeroBarFragment) {
                val barData = primaryData as AeroBarData
                // With no interceptor the elvis turns null into false. So only an interceptor
                // result of true stops the dispatch below.
                val tracked = interceptor?.intercept(barData) ?: false
                if (!tracked) {
                    dispatchAction(secondaryData as AeroBarActionHandler, barData)
                }
            }
            // Case 7 handles the button of a custom alert popup. The activity arrives through a
            // weak reference, so it may already be gone (null) when the click happens.
            7 -> with(owner as CustomAlertPopupData) {
                val presenter = primaryData as AlertPopupController
                val wContext = secondaryData as WeakReference<Activity?>
                // If there is no action button or no click action, only the tracking and the
                // dismiss notification below run.
                actionButton?.clickAction?.let { clickAction ->
                    if (clickAction.actionType == "custom_alert") {
                        (clickAction.actionData as? AlertData)?.let {
                            // An action of type "custom_alert" whose data is AlertData opens a
                            // further alert. It uses the presenter's popupId and its anchor view's
                            // context. Any other data under that type is ignored.
                            BaseAlertPopupUtils.show(
                                presenter.popupId,
                                presenter.anchorView.context,
                                wContext.get(),
                                it,
                                null
                            )
                        }
                    } else {
                        // All other action types go to the handler registered for this popupId. If
                        // none is registered, the action is dropped silently.
                        ClickActionHandlerRegistry.getClickActionHandler(presenter.popupId)?.handleClickAction(
                            clickAction = clickAction,
                            flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER,
                            activity = wContext.get(),
                        )
                    }
                }
                // Tracking and the dismiss callback run on every path, whether or not a click
                // action was handled.
                AtomicLibInit.provider?.let {
                    ActionHandler.ActionHandlerUtils.trackClick(it.actionHandler(), actionButton)
                }
                // The listener is told about the dismissal last, after the action and the
                // tracking.
                presenter.listener?.onDismiss()
            }

            // Case 8 resolves the click action only when three things hold: the fragment is added,
            // its activity exists, and that activity is neither finishing nor destroyed.
            8 -> with(owner as ReferralScratchCardFragment) {
                val actionItemData = secondaryData as ActionItemData?
                (this.takeIf { it.isAdded }?.activity)?.let {
                    if (!it.isFinishing && !it.isDestroyed) {
                        it
                    } else {
                        null
                    }
                }?.let {
                    resolveClickAction(actionItemData, FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER, null)
                }

                // The common payload of the button's first tracking entry is stored as a string on
                // the fragment before the click is tracked.
                val data = primaryData as ButtonData?
                clickTrackingPayload = data?.trackingDataList?.get(0)?.commonPayload.toString()
                AtomicLibInit.provider?.let {
                    ActionHandler.ActionHandlerUtils.trackClick(it.actionHandler(), data)
                }
            }

            // Case 9: primaryData is an ObjectRef whose element must be a View. The scroll view is
            // scrolled so that the view's x, minus twice scrollPadding, becomes the left edge. For
            // example, x 250.6 rounds to 251, and with a scrollPadding of 16 the target is 251 -
            // 32 = 219.
            9 -> with(owner as GameSnippetController) {
                val primData = primaryData as Ref.ObjectRef<*>
                val assetPosition = secondaryData as AssetPosition
                scrollView?.smoothScrollTo(
                    (primData.element as View).x.roundToInt() - GameSnippetController.scrollPadding * 2,
                    0
                )
                // A GameSnippetTouchListener replaces any touch listener already set on the scroll
                // view.
                scrollView?.setOnTouchListener(GameSnippetTouchListener())
                // A GameSnippetRunnable holding this controller, 22, the asset position and the
                // ref is posted to run 100 ms later. If the handler is null, nothing is posted.
                handler?.postDelayed(
                    com.zomato.android.zcommons.referralScratchCard.gamesnippet.GameSnippetRunnable(this, 22, assetPosition, primData),
                    100L
                )
            }

            // Case 10 uses the view holder in primaryData as the receiver. Owner is an optional
            // action item, and secondaryData is the renderer data.
            10 -> with(primaryData as AutoSuggestGenericViewHolder) {
                val pointsType1Item = secondaryData as AutoSuggestionGenericRenderer.Data
                val actionItemData = owner as ActionItemData?
                val deepLink = (actionItemData?.actionData as? DeeplinkActionData)?.url
                // Deeplinks are opened directly; otherwise the click action (or the right button's) is handled.
                val handled = deepLink?.takeIf {
                    // An empty URL counts as no deeplink.
                    it.isNotEmpty()
                }?.let {
                    // The chain produces a non-null value only when there is a non-empty deeplink
                    // and a listener that opened it.
                    listener?.let { suggestListener ->
                        suggestListener.openDeeplink(
                            it,
                            (actionItemData?.actionData as? DeeplinkActionData)?.postbackParams,
                            pointsType1Item.data.secondaryClickActions
                        )
                        // Returning Unit makes the let result non-null, which marks the click as
                        // handled.
                        Unit
                    }
                }
                // The fallback runs when there is no deeplink, the deeplink is empty, or the
                // listener is null. In the last case the listener?. calls below do nothing either.
                if (handled == null) {
                    if (actionItemData != null) {
                        listener?.onClickActionTriggered(actionItemData)
                    } else {
                        // The right button's click action is used only when no action item was
                        // supplied.
                        pointsType1Item.data.rightButton?.clickAction?.let {
                            listener?.onClickActionTriggered(it)
                        }
                    }
                }

                // Both timestamps for "as_page_cta" are saved on every click, whichever path
                // handled it.
                BasePreferencesManager.putLong(System.currentTimeMillis(), "as_page_cta")
                GlowTrackingUtils.saveTimestamp("as_page_cta")
                // Any running glow animation is cancelled, whether or not a glow tap is then
                // tracked.
                glowAnimator?.cancel()
                // A glow tap is tracked only when a previous click time exists (non-zero) and
                // still falls inside the glow window. The stored glow coordinates are sent as
                // strings.
                if (lastClickTime != 0L && GlowTrackingUtils.isGlowWindowActive(lastClickTime)) {
                    GlowTrackingUtils.trackGlowTap(
                        eventName = "GlowTap",
                        pageId = "as_page_cta",
                        ctaText = pointsType1Item.data.subText?.text,
                        x = GlowTrackingUtils.glowX.toString(),
                        y = GlowTrackingUtils.glowY.toString()
                    )
                }
            }

            // Case 11 reads the deeplink from the button in primaryData. Nothing happens when the
            // non-null string derived from it is empty.
            11 -> with(owner as AutoSuggestMultilineViewHolder) {
                val actionButton = primaryData as AutoSuggestData.MultilineActionButton
                val url = (actionButton.clickAction?.actionData as? DeeplinkActionData)?.url
                StringUtils.getNonNullString(url).takeIf {
                    it.isNotEmpty()
                }?.let {
                    // secondaryData is a second MultilineActionButton. Its tracking entries
                    // receive payloads, and it is the object that gets tracked.
                    val actionButtonData = secondaryData as AutoSuggestData.MultilineActionButton
                    // Copy the matching table's common payload from the renderer's tracking data.
                    actionButtonData.trackingDataList?.forEach { trackingData ->
                        val tableName = trackingData.tableName
                        // Each entry takes the common payload of the first renderer tracking entry
                        // whose table name matches, ignoring case. Entries with a null table name,
                        // or with no match, keep their payload.
                        rendererData.autoSuggestData.baseTrackingData()?.trackingDataList?.firstOrNull { candidate ->
                            tableName != null && candidate.tableName.equals(tableName, true)
                        }?.commonPayload?.let { payload ->
                            trackingData.commonPayload = payload
                        }
                    }
                    // Tracking runs after the payload copy, so the tracked click carries the
                    // copied payloads. It is skipped when there is no provider or no action
                    // handler.
                    AtomicLibInit.provider?.actionHandler()?.let { handler ->
                        ActionHandler.ActionHandlerUtils.trackClick(handler, actionButtonData)
                    }
                    // The deeplink is opened last, with its postback params and the suggestion's
                    // secondary click actions. It is not opened when the listener is null.
                    listener?.openDeeplink(
                        it,
                        (actionButton.clickAction?.actionData as? DeeplinkActionData)?.postbackParams,
                        suggestionData?.secondaryClickActions
                    )
                }
            }

            // Case 12 requires the listener to be an AutoSuggestionV14Fragment, otherwise the cast
            // fails. The deeplink is read as a String straight from the click action data.
            12 -> with(owner as AutoSuggestRecommendedViewHolder) {
                val searchDataItem = primaryData as AutoSuggestData.RecommendedSearchDataItem
                listener?.let {
                    val fragment = it as AutoSuggestionV14Fragment
                    val deeplink = searchDataItem.clickAction()?.actionData as? String
                    // A null or empty deeplink does nothing: there is no keyboard change, no
                    // navigation and no tracking.
                    if (!deeplink.isNullOrEmpty()) {
                        // The keyboard is hidden before navigation.
                        KeyboardUtils.hideKeyboard(fragment.activity)
                        fragment.openDeeplink(deeplink, null, null)
                        // Tracking runs after opening the link. It uses the view model's trigger
                        // source, which may be null, and the first tracking entry of the recent
                        // search data.
                        val source = fragment.viewModel?.triggerSource
                        val trackingData = searchDataItem.recentSearchData()?.trackingData()?.get(0)
                        SearchV14Tracking.trackRecommendedSearchClick(source, trackingData)
                    }
                }
            }

            // Case 13 tracks the header icon before running the header action.
            13 -> with(owner as BaseLocationFragment) {
                val locationHeaderActionData = primaryData as IconData
                val clickAction = secondaryData as ActionItemData
                AtomicLibInit.provider?.let {
                    ActionHandler.ActionHandlerUtils.trackClick(it.actionHandler(), locationHeaderActionData)
                }
                onHeaderActionClicked(clickAction)
            }

            // Case 14 dismisses the dialog only if it is showing. The bubble action is handled in
            // both cases.
            14 -> with(owner as Dialog) {
                if (isShowing) {
                    dismiss()
                }
                (primaryData as ChatMainWindowFragment).handleBubbleAction(secondaryData as BaseBubbleData)
            }

            // Case 15 uses the fragment in primaryData as the receiver. Owner is the button that
            // gets tracked.
            15 -> with(primaryData as CrystalFragmentV2) {
                val actionItemData = secondaryData as ActionItemData
                val button = owner as ButtonData
                if (!button.disableClickTracking()) {
                    AtomicLibInit.provider?.let {
                        ActionHandler.ActionHandlerUtils.trackClick(it.actionHandler(), button)
                    }
                }
                // Tracking has already happened, so a null interactionProvider still leaves a
                // tracked click that has no effect.
                interactionProvider?.handleClick(actionItemData)
            }

            // Case 16 mirrors case 13 for the dining location screen. It tracks the icon first,
            // then calls onIconActionClicked.
            16 -> with(owner as DiningLocationFragment) {
                val locationHeaderActionData = primaryData as IconData
                val clickAction = secondaryData as ActionItemData
                AtomicLibInit.provider?.let {
                    ActionHandler.ActionHandlerUtils.trackClick(it.actionHandler(), locationHeaderActionData)
                }
                onIconActionClicked(clickAction)
            }

            // Case 17 forwards the action item with false before tracking.
            17 -> with(owner as RestaurantActionViewHolder) {
                this.listener?.onActionItemClicked(primaryData as ActionItemData, false)
                // Tracking is skipped when either the provider or its action handler is null.
                AtomicLibInit.provider?.actionHandler()?.let {
                    ActionHandler.ActionHandlerUtils.trackClick(it, secondaryData as ButtonData)
                }
            }

            // Case 18 has the same shape as case 1, on an AtomicAlertHelper: the negative action
            // first, then tracking unless disabled.
            18 -> with(owner as AtomicAlertHelper) {
                navigator.handleAction((primaryData as AlertData).negativeAction)
                val button = secondaryData as ButtonData
                if (!button.disableClickTracking()) {
                    AtomicLibInit.provider?.let {
                        ActionHandler.ActionHandlerUtils.trackClick(it.actionHandler(), button)
                    }
                }
            }

            // Case 19 hands the snippet data to the bottom-button listener and then tracks the
            // button in secondaryData.
            19 -> with(owner as CrystalSnippetType1) {
                val button = secondaryData as ButtonData
                listener?.onBottomButtonClicked(primaryData as CrystalSnippetDataType1)
                if (!button.disableClickTracking()) {
                    AtomicLibInit.provider?.let {
                        ActionHandler.ActionHandlerUtils.trackClick(it.actionHandler(), button)
                    }
                }
            }

            // Case 20 swaps the roles used in case 19: the button is primaryData and the snippet
            // data is secondaryData. Only the button's click action is forwarded.
            20 -> with(owner as CrystalSnippetV2Type1) {
                val button = primaryData as ButtonData
                listener?.onSnippetButtonClicked(button.clickAction, secondaryData as CrystalSnippetDataType1)
                if (!button.disableClickTracking()) {
                    AtomicLibInit.provider?.let {
                        ActionHandler.ActionHandlerUtils.trackClick(it.actionHandler(), button)
                    }
                }
            }

            // Case 21 passes the value held in clickAction to onFirstButtonClicked. That value is
            // the snippet data, not an action. The toggle button data is what gets tracked.
            21 -> with(owner as CrystalSnippetV2Type2) {
                val clickAction = primaryData as CrystalSnippetDataType2
                val clickData = secondaryData as ToggleButtonData
                interaction?.onFirstButtonClicked(clickAction)
                if (!clickData.disableClickTracking()) {
                    AtomicLibInit.provider?.let {
                        ActionHandler.ActionHandlerUtils.trackClick(it.actionHandler(), clickData)
                    }
                }
            }

            // Case 22 tracks the owner's buttonData, which may be null. It then forwards that
            // button's click action and the nullable Int in secondaryData to the feedback
            // callback.
            22 -> with(owner as AddBottomViewActionData) {
                val snippet = primaryData as OrderHistorySnippetType2
                AtomicLibInit.provider?.let {
                    ActionHandler.ActionHandlerUtils.trackClick(it.actionHandler(), buttonData)
                }
                snippet.listener?.onFeedbackButtonClicked(
                    buttonData?.clickAction, secondaryData as Int?
                )
            }

            // Case 23: tapping a tag that is already selected does nothing.
            23 -> with(owner as PillSnippetType2Tag) {
                val parent = primaryData as PillSnippetType2
                val view = secondaryData as StaticTextView
                if (isSelected != true) {
                    // Tags are matched by id and refreshed against the flexbox child at the same
                    // index, so the child order must match the tags list. For example, with tags
                    // a, b, c and a tap on b, index 1 becomes selected and views 0 and 2 are
                    // redrawn as unselected.
                    parent.data?.tags?.forEachIndexed { index, pillSnippetType2Tag ->
                        if (pillSnippetType2Tag.id == id) {
                            pillSnippetType2Tag.isSelected = true
                            parent.updatePillView(parent.flexbox[index], pillSnippetType2Tag)
                        } else {
                            pillSnippetType2Tag.isSelected = false
                            parent.updatePillView(parent.flexbox[index], pillSnippetType2Tag)
                        }
                    }
                    // The keyboard is hidden and the input text cleared before the input field's
                    // visibility is set.
                    ViewUtils2.hideKeyboard(view.context, view)
                    parent.inputField.editText.setText("")
                    // Only an explicit true shows the input field. A null or false value hides it
                    // with GONE.
                    if (shouldShowInputField == true) {
                        parent.inputField.visibility = View.VISIBLE
                    } else {
                        parent.inputField.visibility = View.GONE
                    }
                    // The selected id and the empty input text are written into the data before
                    // the listener receives it.
                    parent.data?.selectedPillId = id
                    parent.data?.inputText = ""
                    parent.listener?.onPillSnippetType2Clicked(parent.data, this)
                }
            }

            // Case 24 tracks the card data's rightBlock, then forwards the action item to the
            // card's listener.
            24 -> with(owner as V2RestaurantCardDataType4) {
                val card = primaryData as ZV2RestaurantCardType4
                val actionItemData = secondaryData as ActionItemData
                AtomicLibInit.provider?.let {
                    ActionHandler.ActionHandlerUtils.trackClick(it.actionHandler(), rightBlock)
                }
                card.listener?.onRightBlockClicked(actionItemData)
            }

            // Case 25 passes the action item together with the snippet's own snippetData to the
            // listener, then tracks the button in secondaryData.
            25 -> with(owner as TimerSnippetType2) {
                val actionItemData = primaryData as ActionItemData
                val clickData = secondaryData as ButtonData
                listener?.onButtonClicked(actionItemData, snippetData)
                AtomicLibInit.provider?.let {
                    ActionHandler.ActionHandlerUtils.trackClick(it.actionHandler(), clickData)
                }
            }

            else -> with(owner as PaymentsPopupPresenter) {
                // The fallback catches every caseIndex outside 0 to 25, including negative ones.
                // It sends the popup's positive action to the presenter's listener, then tracks
                // the button unless tracking is disabled.
                listener.handleAction((primaryData as PaymentsPopupType1Data).positiveAction)
                val button = secondaryData as ButtonData
                if (!button.disableClickTracking()) {
                    AtomicLibInit.provider?.let {
                        ActionHandler.ActionHandlerUtils.trackClick(it.actionHandler(), button)
                    }
                }
            }
        }
    }
}
