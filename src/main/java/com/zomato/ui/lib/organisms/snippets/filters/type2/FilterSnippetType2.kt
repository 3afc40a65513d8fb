/*
 * Subclasses FilterSnippet with the fixed argument 11 and adds a static hook that runs a given
 * pill's tap handling.
 */
package com.zomato.ui.lib.organisms.snippets.filters.type2

import android.content.Context
import com.zomato.ui.lib.organisms.snippets.filters.FilterSnippet

/** A filter pill of type 2. */
class FilterSnippetType2(context: Context) : FilterSnippet(context, 11) {

    companion object {
        @JvmStatic
        fun onFilterClicked(snippet: FilterSnippetType2) = snippet.onFilterClicked()
    }
}
