/*
 * Routes a click to the object this listener was built with, choosing the handling by an integer
 * click code. Each code in the companion object maps to one `when` branch, which casts `target` to
 * the type that branch expects. The branch then either forwards to that object's listener or data
 * callback, or flips a switch's checked state. The code and the target type are paired only by
 * convention, so a wrong pairing throws `ClassCastException` at click time rather than at
 * construction. Most branches use safe calls, so a missing listener or missing data makes the
 * click do nothing.
 */
package com.library.zomato.ordering.instructions.view

import android.view.HapticFeedbackConstants
import android.view.View
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.rv.data.cart.MakeOrderCancelDialogV2
import com.library.zomato.ordering.menucart.rv.viewholders.ButtonSnippetViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.SuperHitMenuItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.ShowMoreViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemRightIconViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuSubcategoryRailItemView
import com.library.zomato.ordering.menucart.rv.viewholders.AddressEditViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuPromoV2ViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuPromoV4ViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.RecommendedItemHolder
import com.library.zomato.ordering.menucart.rv.viewholders.ItemCookingInstructionVH
import com.library.zomato.ordering.menucart.rv.viewholders.SaveAddressViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.CustomisationGroupWithImageV3ViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartGoldItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemBottomSectionViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartToggleViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.CustomisationSectionViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.CustomisationGroupWithImageV2ViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.ScheduleLaterViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.PromoTicketViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.RecommendedItemV2ViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.OrderAnywayViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.RecommendedItemV3ViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.RemoveItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.ToggleViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.SearchBarViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.LocationActionViewHolder
import com.library.zomato.ordering.uikit.UiKitTracker
import com.zomato.ui.atomiclib.atom.ZSwitch

/**
 * `target` is held as `Any` and is not checked here; its real type must match what the branch for
 * `clickType` casts to.
 */
class InstructionClickListener(val target: Any, val clickType: Int) : View.OnClickListener {

    /**
     * `view` is read only by the `CLICK_TYPE_CART_ITEM_USCHEDULE_INFO` branch, which passes it on;
     * every other branch ignores it.
     */
    override fun onClick(view: View?) {
        when (clickType) {
            CLICK_TYPE_SAVE_INSTRUCTION -> {
                // Hands the fragment itself to a `handleClick` function reached through the class
                // name, rather than calling a member on the instance.
                InstructionsFragment.handleClick(target as InstructionsFragment)
            }

            CLICK_TYPE_NEW_CART -> {
                (target as NewCartButton.NewCartButtonClickListener).onCartButtonClicked()
            }

            CLICK_TYPE_CART_ITEM_USCHEDULE_INFO -> {
                // This is the only branch that forwards the clicked view along with the target.
                MakeOrderCancelDialogV2.handleClick(target as MakeOrderCancelDialogV2, view)
            }

            // This and the next two branches share one shape: with a null listener the click is
            // ignored, otherwise the action callback runs with no arguments.
            CLICK_TYPE_CART_ITEM_USCHEDULE_LATER -> {
                (target as ScheduleLaterViewHolder).let { snippet ->
                    snippet.listener?.onActionClicked()
                }
            }

            CLICK_TYPE_CART_ITEM_ORDER_ANYWAY -> {
                (target as OrderAnywayViewHolder).let { snippet ->
                    snippet.listener?.onActionClicked()
                }
            }

            CLICK_TYPE_CART_ITEM_REMOVE -> {
                (target as RemoveItemViewHolder).let { snippet ->
                    snippet.listener?.onActionClicked()
                }
            }

            // The checked state is flipped in code, so a click wherever this listener is set
            // behaves like tapping the toggle itself.
            CLICK_TYPE_SEND_FULL_CUTLERY -> {
                (target as ToggleViewHolder).let { snippet ->
                    snippet.compoundButton.isChecked = !snippet.compoundButton.isChecked
                }
            }

            CLICK_TYPE_SEARCH_BAR -> {
                (target as SearchBarViewHolder).let { viewHolder ->
                    viewHolder.listener?.onSearchBarClicked()
                }
            }

            CLICK_TYPE_SHOW_MORE -> {
                (target as ShowMoreViewHolder).let { viewHolder ->
                    viewHolder.listener?.invoke()
                }
            }

            CLICK_TYPE_REORDER -> {
                ItemCookingInstructionVH.handleClick(target as ItemCookingInstructionVH)
            }

            // `listener` is called without a safe call here, unlike the neighbouring branches.
            CLICK_TYPE_CART_SAVE_ADDRESS -> {
                (target as SaveAddressViewHolder).let { snippet ->
                    snippet.listener.onActionClicked()
                }
            }

            // When `data` is null nothing happens.
            CLICK_TYPE_ITEM_CART -> {
                (target as CustomisationGroupWithImageV3ViewHolder).let { viewHolder ->
                    viewHolder.data?.let {
                        // Only an explicit `false` counts as disabled; a null `isEnabled` falls
                        // through to the visibility check.
                        if (it.isEnabled == false) {
                            viewHolder.listener.onDisabledItemClicked()
                        } else if (viewHolder.data?.zMenuItem?.isVisible == true) {
                            viewHolder.listener.onItemClicked(it)
                        }
                    }
                }
            }

            // `menuGroup` is passed as it is and may be null even when a listener is present.
            CLICK_TYPE_CATEGORY_CART -> {
                (target as CustomisationSectionViewHolder).let { viewHolder ->
                    viewHolder.listener?.onMenuGroupClicked(viewHolder.data?.menuGroup)
                }
            }

            // This branch applies the same rule as `CLICK_TYPE_ITEM_CART`, but it reads `data`
            // through safe calls instead of an outer `let`.
            CLICK_TYPE_HISTORY_ITEM_MORE -> {
                (target as CustomisationGroupWithImageV2ViewHolder).let { viewHolder ->
                    if (viewHolder.data?.isEnabled == false) {
                        viewHolder.listener.onDisabledItemClicked()
                    } else if (viewHolder.data?.zMenuItem?.isVisible == true) {
                        // Reaching this line needs `data?.zMenuItem?.isVisible == true`, so `data`
                        // was non-null in that check.
                        viewHolder.listener.onItemClicked(viewHolder.data!!)
                    }
                }
            }

            CLICK_TYPE_ROOT_CONTAINER -> {
                (target as ZSwitch).let { snippet ->
                    snippet.setChecked(!snippet.isChecked)
                }
            }

            CLICK_TYPE_SNIPPET_DELETE_ADDRESS -> {
                (target as MenuItemRightIconViewHolder).let {
                    // With a listener present the callback fires even when `menuItemData` is null;
                    // in that case both arguments are null.
                    it.listener?.let { mlistener ->
                        val menuItemData = it.itemState.menuItemData
                        val clickAction = menuItemData?.rightIconData?.clickAction
                        mlistener.onRightIconClicked(menuItemData, clickAction)
                    }
                }
            }

            CLICK_TYPE_SNIPPET_LOCATION -> {
                (target as MenuPromoV2ViewHolder).let { snippet ->
                    snippet.data?.let { data ->
                        snippet.listener?.onPromoClicked(data)
                    }
                }
            }

            CLICK_TYPE_SNIPPET_UPDATE_LOCATION -> {
                (target as MenuPromoV4ViewHolder).let { snippet ->
                    snippet.data?.let { data ->
                        snippet.listener?.onPromoClicked(data)
                        // Runs after the promo listener and only when `data` is non-null. It fires
                        // even if `listener` is null, because the two calls are independent safe
                        // calls.
                        snippet.clickCallback?.onClicked()
                    }
                }
            }

            CLICK_TYPE_ROOT_VIEW -> {
                (target as MenuSubcategoryRailItemView).let { view ->
                    view.listener?.onItemClicked(view.item)
                }
            }

            // The button callback always receives `null` from this path.
            CLICK_TYPE_CART_BUTTON -> {
                (target as ButtonSnippetViewHolder).let { vh ->
                    vh.listener?.onButtonClicked(null)
                }
            }

            CLICK_TYPE_CART_BUTTONS_PROMO_SNIPPET -> {
                (target as PromoTicketViewHolder).let { vh ->
                    vh.data?.let { data ->
                        vh.listener?.onPromoClicked(data)
                    }
                }
            }

            // Forwards the item with its own `positionInRecommendationList` and a fixed `false`
            // flag.
            CLICK_TYPE_RECOMMENDED_ITEM -> {
                (target as RecommendedItemV2ViewHolder).let { vh ->
                    vh.data?.let { data ->
                        vh.listener.onMenuItemImageClicked(data, data.positionInRecommendationList, false)
                    }
                }
            }

            CLICK_TYPE_RECOMMENDED_ITEM_ADD -> {
                (target as RecommendedItemV3ViewHolder).let { vh ->
                    vh.hapticView?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                    // The haptic feedback above runs before this call. `replaceItem` is invoked
                    // whenever a listener exists, even when `data` is null: the arguments then
                    // become `""`, `1` and `""`.
                    vh.listener?.replaceItem(
                        vh.data?.id ?: "",
                        vh.data?.parentMenuItemData?.count ?: 1,
                        vh.data?.parentMenuItemData?.id ?: ""
                    )
                }
            }

            // This is the same call as `CLICK_TYPE_RECOMMENDED_ITEM`, but the item comes from
            // `menuItemData` on a different holder type.
            CLICK_TYPE_RECOMMENDED_ITEM_SMALL -> {
                (target as RecommendedItemHolder).let { vh ->
                    vh.menuItemData?.let { data ->
                        vh.listener.onMenuItemImageClicked(data, data.positionInRecommendationList, false)
                    }
                }
            }

            CLICK_TYPE_LOCATION_ACTION_BUTTON -> {
                (target as LocationActionViewHolder).let {
                    // `listener` is called directly, with no null check.
                    it.listener.onLocationActionClicked()
                }
            }

            CLICK_TYPE_LOCATION_PROMO_SNIPPET -> {
                (target as SuperHitMenuItemViewHolder).let {
                    // The position argument is always `0` from this path.
                    it.data?.let { promoData ->
                        it.listener.onMenuItemClicked(promoData, 0)
                    }
                }
            }

            CLICK_TYPE_DELIVERY_ADDRESS_EDIT_RIGHT_ICON -> {
                (target as AddressEditViewHolder).let {
                    // `data` is passed as it is and may be null.
                    it.listener?.onSnippetClicked(it.data)
                }
            }

            CLICK_TYPE_DELIVERY_ADDRESS_SAVE_ROOT -> {
                (target as CartToggleViewHolder).let {
                    // The state flip is the same as in `CLICK_TYPE_SEND_FULL_CUTLERY`, but on a
                    // different holder type.
                    it.compoundButton.isChecked = !it.compoundButton.isChecked
                }
            }

            CLICK_TYPE_DELIVERY_ADDRESS_SAVE_ROOT_RIGHT_BUTTON -> {
                (target as CartGoldItemViewHolder).let {
                    // The tap is tracked before the listener runs, and it is tracked even when the
                    // listener is null.
                    UiKitTracker.trackEvent(it.data?.rightButtonData, "tap", null, null, null)
                    it.listener?.onRightButtonClicked(it.data, it.data?.loaderSourceId)
                }
            }

            else -> {
                (target as CartItemBottomSectionViewHolder).let {
                    // Any code without its own branch ends up here, including
                    // `CLICK_TYPE_SCHEDULE_CHECKOUT_INFO`. In that case `target` must be a
                    // `CartItemBottomSectionViewHolder`, or the cast throws.
                    UiKitTracker.trackEvent(it.data?.rightButton, "tap", null, null, null)
                    it.listener?.onRightButtonClicked(it.data)
                }
            }
        }

    }

    /**
     * The click codes run from 0 to 29 with no repeats; the `when` above matches on these values.
     */
    companion object {
        const val CLICK_TYPE_SAVE_INSTRUCTION = 0
        const val CLICK_TYPE_NEW_CART = 1
        const val CLICK_TYPE_CART_ITEM_USCHEDULE_INFO = 2
        const val CLICK_TYPE_CART_ITEM_USCHEDULE_LATER = 3
        const val CLICK_TYPE_CART_ITEM_ORDER_ANYWAY = 4
        const val CLICK_TYPE_CART_ITEM_REMOVE = 5
        const val CLICK_TYPE_SEND_FULL_CUTLERY = 6
        const val CLICK_TYPE_SEARCH_BAR = 7
        const val CLICK_TYPE_SHOW_MORE = 8
        const val CLICK_TYPE_REORDER = 9
        const val CLICK_TYPE_CART_SAVE_ADDRESS = 10
        const val CLICK_TYPE_ITEM_CART = 11
        const val CLICK_TYPE_CATEGORY_CART = 12
        const val CLICK_TYPE_HISTORY_ITEM_MORE = 13
        const val CLICK_TYPE_ROOT_CONTAINER = 14
        const val CLICK_TYPE_SNIPPET_DELETE_ADDRESS = 15
        const val CLICK_TYPE_SNIPPET_LOCATION = 16
        const val CLICK_TYPE_SNIPPET_UPDATE_LOCATION = 17
        const val CLICK_TYPE_ROOT_VIEW = 18
        const val CLICK_TYPE_CART_BUTTON = 19
        const val CLICK_TYPE_CART_BUTTONS_PROMO_SNIPPET = 20
        const val CLICK_TYPE_RECOMMENDED_ITEM = 21
        const val CLICK_TYPE_RECOMMENDED_ITEM_ADD = 22
        const val CLICK_TYPE_RECOMMENDED_ITEM_SMALL = 23
        const val CLICK_TYPE_LOCATION_ACTION_BUTTON = 24
        const val CLICK_TYPE_LOCATION_PROMO_SNIPPET = 25
        const val CLICK_TYPE_DELIVERY_ADDRESS_EDIT_RIGHT_ICON = 26
        const val CLICK_TYPE_DELIVERY_ADDRESS_SAVE_ROOT = 27
        const val CLICK_TYPE_DELIVERY_ADDRESS_SAVE_ROOT_RIGHT_BUTTON = 28
        const val CLICK_TYPE_SCHEDULE_CHECKOUT_INFO = 29
    }
}
