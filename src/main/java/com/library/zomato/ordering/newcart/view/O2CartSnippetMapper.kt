/*
 * Flattens the cart response's snippets into the adapter's rows. A list response contributes all
 * its items, a type-79 snippet one row, any other row data itself, and anything else nothing.
 * Cooking instruction snippets are rebuilt from the repository's stored instructions, so the row
 * shows the text kept for that store rather than the text the server sent.
 */
package com.library.zomato.ordering.newcart.view

import com.application.zomato.R
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.newcart.repo.O2CartRepository
import com.library.zomato.ordering.newcart.serializer.O2CartSnippetResponseData
import com.library.zomato.ordering.newcart.serializer.OrderCartBaseConfigData
import com.library.zomato.ordering.newcart.viewmodel.O2CartStateViewModel
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetDataType79
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Turns the O2 cart's snippets into list items; a cart kept behind the menu shows none.
 */
class O2CartSnippetMapper(
    private val stateViewModel: O2CartStateViewModel?,
    private val repository: O2CartRepository,
) {

    fun mapSnippets(snippets: List<O2CartSnippetResponseData>): List<UniversalRvData> {
        // Only background mode returns no rows; a missing state view model still maps the
        // snippets.
        if (stateViewModel?.getCartMode() == CartMode.BACKGROUND) return emptyList()
        // The type-79 branch sits before the general row branch, because a when takes its first
        // matching branch.
        return snippets.flatMap { snippet ->
            when (val data = snippet.getSnippetData()) {
                is SnippetItemListResponse -> data.getItemList().orEmpty()
                is V2ImageTextSnippetDataType79 -> listOf(withCurrentInstruction(data))
                is UniversalRvData -> listOf(data)
                else -> emptyList()
            }
        }
    }

    /** A cooking instructions snippet shows the instruction stored for its store now. */
    private fun withCurrentInstruction(data: V2ImageTextSnippetDataType79): V2ImageTextSnippetDataType79 {
        val config = data.getMetadata() as? OrderCartBaseConfigData
        // Both the cooking instructions id and a store id are needed. Any other snippet is
        // returned unchanged.
        if (data.getIdentificationData()?.getId() != COOKING_INSTRUCTIONS_ID || config?.getStoreId() == null) return data
        // A store with no stored instruction gets a null subtitle text. The identification data is
        // carried over, so the decoration still finds the row by its id.
        return createCookingInstructionsSnippet(repository.getCookingInstructions()[config.getStoreId()], data.getIdentificationData(), config)
    }

    companion object {
        /**
         * The same id is matched here and by the background decoration, so the two must stay
         * equal.
         */
        const val COOKING_INSTRUCTIONS_ID = "cooking_instructions_item"

        /**
         * The title always comes from the app's string resource, whatever title the server sent.
         */
        @JvmStatic
        fun createCookingInstructionsSnippet(
            instruction: String?,
            identificationData: IdentificationData?,
            metaData: OrderCartBaseConfigData?,
        ) = V2ImageTextSnippetDataType79(
            title = TextData(ResourceUtils.getString(R.string.o2_cart_cooking_instructions)),
            subtitle = TextData(instruction),
            identificationData = identificationData,
            metadata = metaData,
        )
    }
}
