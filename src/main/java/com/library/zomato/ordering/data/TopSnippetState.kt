package com.library.zomato.ordering.data

/** Whether a page's top snippet is shown whole, folded under the toolbar, or closed by the user. */
enum class TopSnippetState { EXPANDED, COLLAPSED, CLOSED }
