package com.zomato.ui.lib.organisms.snippets.filters.type3

import android.content.Context
import com.zomato.ui.lib.organisms.snippets.filters.FilterSnippet

/** A filter pill of type 3. */
class FilterSnippetType3(context: Context) : FilterSnippet(context, 12)
