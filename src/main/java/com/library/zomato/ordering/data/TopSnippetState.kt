package com.library.zomato.ordering.data

/** Whether a page's top snippet is shown whole or folded under the toolbar. */
enum class TopSnippetState { EXPANDED, COLLAPSED }
