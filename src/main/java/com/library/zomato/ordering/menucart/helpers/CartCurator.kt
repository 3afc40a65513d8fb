/*
 * Builds a flat row list and a map of where named sections start. curateCart is the only entry
 * point. It adds dish rows first, each pairing a cart order item with formatted title and amount
 * text, then snippet rows, then recommended rows. Only the dish and recommended blocks are
 * recorded as sections, and the result also carries the cart's tour data.
 */
package com.library.zomato.ordering.menucart.helpers

import com.application.zomato.R
import com.library.zomato.ordering.data.CalculateCart
import com.library.zomato.ordering.data.CuratedCartResult
import com.library.zomato.ordering.data.ItemDisplayConfig
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.repo.CartData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Turns the server's cart into the rows of the cart of [cartData]: its dishes in the server's order, the
 * server's positional snippets, then the rows the cart recommends.
 */
class CartCurator(private val cartData: CartData) {

    fun curateCart(cart: CalculateCart, recommendedData: List<UniversalRvData>?, itemDisplayConfig: ItemDisplayConfig): CuratedCartResult {
        val rows = mutableListOf<UniversalRvData>()
        // Maps section id to the index of its first row; insertion order keeps items before
        // recommended.
        val sections = LinkedHashMap<String, Int>()
        // A null or empty line list adds no rows and no items section.
        cart.items?.takeIf { it.isNotEmpty() }?.let { lines ->
            sections[SECTION_ITEMS] = rows.size
            // Each line uses the first order item the cart holds for its id, or a new one with the
            // line's quantity when the cart holds none.
            lines.forEach { line ->
                val orderItem = cartData.selectedItems[line.itemId]?.firstOrNull() ?: OrderItem(item_id = line.itemId, quantity = line.quantity)
                rows.add(
                    CartOrderItemData(
                        orderItem,
                        ResourceUtils.getFormattedString(R.string.cart_line_title, line.quantity, line.name),
                        line.instruction.takeIf { itemDisplayConfig.showInstructions },
                        ResourceUtils.getFormattedString(R.string.cart_amount, line.total)
                    )
                )
            }
        }
        // Snippets get no section entry; a list snippet spreads its items into rows, and other
        // snippet types are skipped.
        cart.cartPositionalSnippets?.forEach { snippet ->
            when (val data = snippet.snippetData) {
                is SnippetItemListResponse -> data.getItemList()?.let { rows.addAll(it) }
                is UniversalRvData -> rows.add(data)
            }
        }
        recommendedData?.takeIf { it.isNotEmpty() }?.let {
            // The start is recorded before adding, so 3 dish rows and 2 snippet rows put
            // recommended at 5.
            sections[SECTION_RECOMMENDED] = rows.size
            rows.addAll(it)
        }
        return CuratedCartResult(rows, sections, cart.tourData)
    }

    companion object {
        const val SECTION_ITEMS = "items"
        const val SECTION_RECOMMENDED = "recommended"
    }
}
