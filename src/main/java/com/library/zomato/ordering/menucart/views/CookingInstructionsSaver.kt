/*
 * Saves item-level cooking instructions from a uuid-keyed map into the cart repository, notifies
 * the view model, then logs one cart analytics event for every selected item. Each event carries
 * the restaurant id, the total item count, the item's instruction text if the map has one, and the
 * pills of its first cooking instruction that has any, serialized to JSON. Nothing runs when the
 * fragment has no view model.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.commonskit.CommonsKitHelper
import com.library.zomato.ordering.analytics.OrderAnalyticsTracker
import com.library.zomato.ordering.data.CookingInstructionData
import com.zomato.commons.helpers.ListHelper
import com.zomato.crystal.data.InstructionData

internal class CookingInstructionsSaver(private val fragment: BaseCartFragment) :
    (HashMap<String, InstructionData>) -> Unit {
    override fun invoke(it: HashMap<String, InstructionData>) {
        fragment.getCartViewModel()?.run {
            cartRepo.updateItemLevelInstructions(it)
            // The repository is updated before this call, so the view model is notified only after
            // the new instructions are stored.
            onItemInstructionsUpdated()
            val cartData = cartRepo.cartData
            // Events are sent for every selected item, not just the items whose instructions
            // appear in the map.
            cartData.selectedItems.forEach { (_, u) ->
                u.forEach { item ->
                    // First instruction of the item that carries cooking pills
                    val cookingInstructionData =
                        item.cookingInstructionsData?.find {
                            !ListHelper.isNullOrEmpty((it.data as? CookingInstructionData)?.pills)
                        }?.data as? CookingInstructionData
                    // When no instruction on the item has pills, null is what gets serialized.
                    val pillsJson = CommonsKitHelper.getJsonConverter().toJson(cookingInstructionData?.pills)
                    // The instruction text is looked up by the item's uuid in the incoming map and
                    // is null for items with no entry.
                    OrderAnalyticsTracker.trackCartEvent(
                        "O2CartCookingInstructionsAdded",
                        cartData.resId.toString(),
                        cartRepo.getCartItemCount(cartRepo.selectedItems).toString(),
                        it[item.uuid]?.instruction,
                        pillsJson,
                        "cart",
                        item.item_id,
                        isPickupFlow = cartRepo.isPickupFlow
                    )
                }
            }
        }
    }
}
