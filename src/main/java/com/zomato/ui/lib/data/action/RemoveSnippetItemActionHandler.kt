/*
 * Handler that takes a remove-snippet payload and never receives null.
 */
package com.zomato.ui.lib.data.action

interface RemoveSnippetItemActionHandler {
    fun removeSnippetItemInFragments(removeSnippetItemActionData: RemoveSnippetItemActionData)
}
