package com.zomato.ui.lib.utils.autoscroll

import com.zomato.ui.lib.data.action.ScrollToItemActionData

/**
 * A page that can scroll its list to the item an action names.
 */
interface AutoScrollable {
    fun scrollChildrenToItem(actionData: ScrollToItemActionData)
}
