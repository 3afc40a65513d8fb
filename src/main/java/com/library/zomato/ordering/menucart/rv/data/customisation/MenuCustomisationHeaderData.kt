package com.library.zomato.ordering.menucart.rv.data.customisation

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Header of the item customisation page; its additional info expands and collapses.
 */
data class MenuCustomisationHeaderData(
    val additionalInfo: TextData? = null,
    var isAdditionalDataExpanded: Boolean = false,
    private val itemId: String? = null
) : UniversalRvData {
    /** The menu item being customised. */
    fun getItemId(): String? = itemId
}
