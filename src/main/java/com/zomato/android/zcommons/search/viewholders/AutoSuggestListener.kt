package com.zomato.android.zcommons.search.viewholders

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Where taps on search suggestions go: a link to open, or a click action to run.
 */
interface AutoSuggestListener {
    fun openDeeplink(deeplink: String, postbackParams: String?, secondaryClickActions: List<ActionItemData>?)

    fun onClickActionTriggered(actionItemData: ActionItemData)
}
