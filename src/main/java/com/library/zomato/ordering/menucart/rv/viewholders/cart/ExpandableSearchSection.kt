package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import android.widget.EditText

/**
 * A search box that opens from [header]: each tap on the header opens or closes it and sends the typed query to [listener].
 */
class ExpandableSearchSection(val header: View, val searchInput: EditText) {

    interface Listener {
        fun onSearchQuery(query: String)
    }

    var listener: Listener? = null

    var isExpanded = false
        set(value) {
            field = value
            searchInput.visibility = if (value) View.VISIBLE else View.GONE
        }

    /** The typed query, or the default text while nothing is typed. */
    val searchText: String
        get() = searchInput.text?.toString()?.takeIf { it.isNotBlank() } ?: SearchTextConstants.defaultSearchText

    init {
        searchInput.visibility = View.GONE
        header.setOnClickListener(CartClickListener(this, 1))
    }

    fun showSearch() {
        searchInput.visibility = View.VISIBLE
        searchInput.requestFocus()
    }
}
