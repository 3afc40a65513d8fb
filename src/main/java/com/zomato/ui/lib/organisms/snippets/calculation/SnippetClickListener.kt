/*
 * Routes a click on a snippet's view to the holder that the listener was built for, choosing the
 * behaviour from an integer click type fixed at construction. Each branch casts target to one
 * concrete holder type and then acts on it. Most branches pass the holder's currentData, or a
 * click action taken from it, to the holder's nullable interaction callback. Others call a static
 * handler on the holder's class, call a method on the holder itself, or act on one of its child
 * views. Holder state is read only when the click happens, so the data reported is whatever is
 * bound at that moment, not at construction.
 */
package com.zomato.ui.lib.organisms.snippets.calculation

import android.view.HapticFeedbackConstants
import android.view.View
import com.zomato.chatsdk.activities.fragments.DeferredRunnable
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.rv.helper.RvViewHolderBase
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.organisms.snippets.cart.cartItem.CartItemSnippetType1
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.ZCheckboxType4Snippet
import com.zomato.ui.lib.organisms.snippets.checkbox.type6.ZCheckBoxType6Snippet
import com.zomato.ui.lib.organisms.snippets.crystal.headerbannertype1.CrystalHeaderBannerSnippetType1
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.MastHeadBaseVH
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippet
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type1.CrystalSnippetV2Type1
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetV2Type2
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownSnippet
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterSnippetType1
import com.zomato.ui.lib.organisms.snippets.filters.type2.FilterSnippetType2
import com.zomato.ui.lib.organisms.snippets.filters.type3.FilterSnippetType3
import com.zomato.ui.lib.organisms.snippets.filters.type4.FilterSnippetType4
import com.zomato.ui.lib.organisms.snippets.filters.type5.FilterSnippetType5
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetType3
import com.zomato.ui.lib.organisms.snippets.giftcard.GiftCardSnippet
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippet
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType2
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType4
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType6
import com.zomato.ui.lib.organisms.snippets.headers.ZHeaderSnippetType9
import com.zomato.ui.lib.organisms.snippets.imagetext.actioin.type.ActionSnippetType4
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetType1
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType2.InteractiveSnippetType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.ZTagLayout5
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type6.ZTagLayout6
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetType11
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ZImageTextSnippetType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ZImageTextSnippetType15
import com.zomato.ui.lib.utils.ViewUtils2

/**
 * Click listener shared by several snippets; [clickType] selects which kind of [target] is clicked.
 */
class SnippetClickListener(
    val target: RvViewHolderBase<*>?,
    val clickType: Int
) : View.OnClickListener {
    /**
     * The view argument is used only by branch 26, for haptic feedback; every other branch works
     * from target alone. Target must be non-null and of the type that matches clickType, or the
     * unchecked cast in the chosen branch throws.
     */
    override fun onClick(view: View) {
        // Values 0 to 28 each select one holder type. Any other value falls through to else and is
        // treated as a ZImageTextSnippetType15 holder.
        when (clickType) {
            4 -> {
                val crystalHeaderBannerSnippetType1 = target as CrystalHeaderBannerSnippetType1
                // When currentData is null the callback still runs, with a null actionItemData.
                crystalHeaderBannerSnippetType1.interaction?.onCrystalHeaderBannerSnippetType1Clicked(
                    crystalHeaderBannerSnippetType1.currentData?.actionItemData
                )

            }
            2 -> {
                val zCheckboxType4Snippet = target as ZCheckboxType4Snippet
                // Skips the interaction callback and sends the checkbox's actionData to the
                // app-wide handler from AtomicLibInit. If no provider is set, the click does
                // nothing.
                AtomicLibInit.provider?.actionHandler()?.handleAction(zCheckboxType4Snippet.actionData)
            }
            6 -> {
                val crystalOfferSnippet = target as CrystalOfferSnippet
                // The click logic lives in a companion function that takes the holder, not in an
                // instance method.
                CrystalOfferSnippet.onOfferClicked(crystalOfferSnippet)
            }
            20 -> {
                val headerSnippetType2 = target as HeaderSnippetType2
                headerSnippetType2.interaction?.onHeaderType2Clicked(headerSnippetType2.currentData)
            }
            21 -> {
                val headerSnippetType4 = target as HeaderSnippetType4
                headerSnippetType4.interaction?.onHeaderType4Clicked(headerSnippetType4.currentData)
            }
            8 -> {
                val crystalSnippetV2Type2 = target as CrystalSnippetV2Type2
                val currentData = crystalSnippetV2Type2.currentData
                // Unlike most branches, this one makes no call when no data is bound. A bound item
                // with no left button still makes the call, with a null action.
                if (currentData != null) {
                    crystalSnippetV2Type2.interaction?.onCrystalSnippetV2Type2Clicked(currentData.leftButton?.clickAction)
                }
            }
            0 -> {
                val snippet = target as CalculationSnippet
                snippet.interaction?.onCalculationItemClick(snippet.currentData)
            }
            15 -> {
                val footerSnippetType3 = target as FooterSnippetType3
                footerSnippetType3.interaction?.onFooterType3Clicked(footerSnippetType3.currentData?.clickAction)
            }
            17 -> {
                // This header has no click action; only the target's type is checked
                target as HeaderSnippet
            }
            18 -> {
                val headerSnippetType6 = target as HeaderSnippetType6
                headerSnippetType6.interaction?.onHeaderSnippetType6BottomContainerButtonClicked(headerSnippetType6.currentData)
            }
            22 -> {
                val actionSnippetType4 = target as ActionSnippetType4
                val toggleData = actionSnippetType4.currentData?.toggleData
                // Flips the selection before notifying, so the callback sees the new state; for
                // example, isSelected false becomes true. The second read gets the same toggle
                // object, so the result is a plain negation.
                if (toggleData != null) {
                    val currentToggleData = actionSnippetType4.currentData?.toggleData
                    toggleData.isSelected = currentToggleData != null && !currentToggleData.isSelected
                }
                // Runs even when there is no toggle data, so the switch click is always reported.
                actionSnippetType4.interaction?.onSwitchClicked(actionSnippetType4, actionSnippetType4.currentData)
            }
            23 -> {
                val interactiveSnippetType1 = target as InteractiveSnippetType1
                // The holder handles its own icon click; nothing is forwarded here.
                interactiveSnippetType1.iconClicked()
            }
            24 -> {
                val interactiveSnippetType2 = target as InteractiveSnippetType2
                interactiveSnippetType2.interaction?.onInteractiveSnippetType2Clicked(interactiveSnippetType2.currentData)
            }
            16 -> {
                val giftCardSnippet = target as GiftCardSnippet
                giftCardSnippet.interaction?.onGiftCardsTransactionClicked(giftCardSnippet.currentData)
            }
            25 -> {
                val snippet = target as ZTagLayout5
                // An update action without its own data gets this item's data
                val updateSnippetActionData =
                    (snippet.currentData?.tagData?.clickAction?.actionData as? UpdateSnippetActionData)
                        ?.takeIf { it.data == null }
                // For example, an action whose UpdateSnippetActionData has data null gets
                // rvItemData copied from the bound item. One that already has data is left
                // unchanged. The action object is changed in place, so the value stays on it for
                // later clicks.
                if (updateSnippetActionData != null) {
                    updateSnippetActionData.rvItemData = snippet.currentData?.rvItemData
                }
                snippet.interaction?.onZTagLayout5Clicked(snippet.currentData)
            }
            11 ->{
                val snippetType2 = target as FilterSnippetType2
                FilterSnippetType2.onFilterClicked(snippetType2)
            }
            10 -> {
                val filterSnippetType1 = target as FilterSnippetType1
                // Reuses the filter button's own click listener. If filterButton is null, the
                // click is dropped.
                filterSnippetType1.filterButton?.performClick()
            }
            12 ->{
                val filterSnippetType3 = target as FilterSnippetType3
                filterSnippetType3.onFilterClicked()
            }
            13 ->{
                val filterSnippetType4 = target as FilterSnippetType4
                filterSnippetType4.onFilterClicked()
            }
            14 ->{
                val filterSnippetType5 = target as FilterSnippetType5
                filterSnippetType5.onFilterClicked()
            }
            19 -> {
                val headerSnippetType9 = target as ZHeaderSnippetType9
                headerSnippetType9.interaction?.onHeaderSnippetType9BottomContainerRightButtonClicked(
                    headerSnippetType9.currentData?.bottomContainer?.rightButton
                )
            }
            1 -> {
                val cartItemSnippetType1 = target as CartItemSnippetType1
                cartItemSnippetType1.interaction?.onCartItemSnippetType1ButtonClicked(
                    cartItemSnippetType1.currentData?.buttonData?.clickAction
                )
            }
            3 -> {
                val zCheckboxType6Snippet = target as ZCheckBoxType6Snippet
                val imageView = zCheckboxType6Snippet.imageView
                // When the image view is showing, the click only toggles it; the interaction is
                // told only when that view is missing or not visible.
                if (imageView != null && imageView.visibility == View.VISIBLE) {
                    imageView.toggle()
                } else {
                    zCheckboxType6Snippet.interaction?.onZCheckBoxType6Clicked(zCheckboxType6Snippet.currentData)
                }

            }
            7 -> {
                val crystalSnippetV2Type1 = target as CrystalSnippetV2Type1
                crystalSnippetV2Type1.interaction?.onCrystalSnippetV2Type1Clicked(crystalSnippetV2Type1.currentData)
            }
            5 -> {
                val masthead = target as MastHeadBaseVH
                MastHeadBaseVH.onMastHeadClicked(masthead)

            }
            26 -> {
                val zTagLayout6 = target as ZTagLayout6
                // Press effect and haptic feedback come first, so the user gets visual and tactile
                // response before the callback does any work.
                ViewUtils2.applyPressEffect(zTagLayout6.tagView)
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                // The callback runs before the deferred work is queued, so anything it changes on
                // the holder is in place when that work runs.
                zTagLayout6.interaction?.onZTagLayout6Clicked(zTagLayout6.currentData)
                // Posting to tagView's message queue runs the DeferredRunnable after this onClick
                // returns, not inside the current click dispatch.
                DeferredRunnable(zTagLayout6, 22).apply { zTagLayout6.tagView.post(this) }
            }
            9 ->
            {
                val dropdownSnippet = target as DropdownSnippet
                // A click on this snippet always expands it and never collapses it.
                dropdownSnippet.setExpanded(true, false)
            }

            27 -> {
                val snippet = target as ImageTextSnippetType11
                snippet.interaction?.onImageTextSnippetType11Click(snippet.currentData)
            }
            28 -> {
                val holder = target as ZImageTextSnippetType13.ViewHolder
                // Only the top-right icon's click action is passed on, not the whole item data.
                holder.interaction?.OnImageTextSnippet13RightIconClicked(holder.currentData?.topRightIcon?.clickAction)
            }
            else -> {
                // Catch-all branch: any clickType not listed above lands here, so a holder of
                // another type passed with an unknown value makes this cast throw.
                val holder = target as ZImageTextSnippetType15.ZImageTextSnippetType15Holder
                holder.interaction?.onSnippetClicked(holder.currentData)
            }
        }

    }
}
