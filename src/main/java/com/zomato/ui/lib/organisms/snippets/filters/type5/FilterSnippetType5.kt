package com.zomato.ui.lib.organisms.snippets.filters.type5

import android.content.Context
import com.zomato.ui.lib.organisms.snippets.filters.FilterSnippet

/** A filter pill of type 5. */
class FilterSnippetType5(context: Context) : FilterSnippet(context, 14)
