/*
 * Handler that takes an update-snippet payload and never receives null.
 */
package com.zomato.ui.lib.data.action

interface UpdateSnippetActionHandler {
    fun updateSnippetInFragments(updateSnippetActionData: UpdateSnippetActionData)
}
