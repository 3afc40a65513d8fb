package com.zomato.ui.lib.organisms.snippets.filters.type4

import android.content.Context
import com.zomato.ui.lib.organisms.snippets.filters.FilterSnippet

/** A filter pill of type 4. */
class FilterSnippetType4(context: Context) : FilterSnippet(context, 13)
