package com.library.zomato.ordering.newcart.serializer

import java.io.Serializable

/**
 * A snippet of the O2 cart page: a list item, or a SnippetItemListResponse of several.
 */
class O2CartSnippetResponseData(private val snippetData: Any?) {
    fun getSnippetData(): Any? = snippetData
}

/**
 * What an O2 cart row says about itself: the store (restaurant) it belongs to.
 */
class OrderCartBaseConfigData(private val storeId: Int?) : Serializable {
    fun getStoreId(): Int? = storeId
}
