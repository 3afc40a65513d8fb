package com.zomato.ui.atomiclib.utils

/** A change payload telling a snippet to show itself as selected (or not). */
data class SelectSnippetPayload(val isSelected: Boolean)
