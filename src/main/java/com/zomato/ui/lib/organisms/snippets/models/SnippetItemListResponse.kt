package com.zomato.ui.lib.organisms.snippets.models

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A snippet made of a list of items, each drawn by its own renderer.
 */
class SnippetItemListResponse(@get:JvmName("itemListValue") val itemList: List<UniversalRvData>? = null) {
    fun getItemList(): List<UniversalRvData>? = itemList
}
