package com.zomato.android.zcommons.genericsnippetslist

/**
 * Host of a snippet list; the list asks it to close.
 */
interface GenericSnippetListActionListener {
    fun onDismissRequested()
}
