/*
 * Holds one top search snippet, which setItem can replace at any time; title and subtitle read the
 * snippet held now and are null while none is set.
 */
package com.zomato.library.locations.search.recyclerview.viewmodel

import com.zomato.library.locations.search.recyclerview.data.TopSearchSnippetData

/**
 * Binds a top search snippet to its row.
 */
class TopSnippetVMV2 {

    var topSearchSnippet: TopSearchSnippetData? = null
        private set

    fun setItem(data: TopSearchSnippetData?) {
        topSearchSnippet = data
    }

    val title: String?
        get() = topSearchSnippet?.title

    val subtitle: String?
        get() = topSearchSnippet?.subtitle
}
