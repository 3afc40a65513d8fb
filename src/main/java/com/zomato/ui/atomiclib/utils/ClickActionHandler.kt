package com.zomato.ui.atomiclib.utils

import android.app.Activity
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionItemHandler
import com.zomato.ui.atomiclib.data.action.ActionResolverListener

/**
 * Runs a click action.
 */
interface ClickActionHandler {
    fun handleClickAction(clickAction: ActionItemData?)

    /**
     * Runs a click action on behalf of [activity]: a screen that handles action items itself runs it,
     * otherwise this handler does. [listener] and [flowType] tell the handler who asked and through
     * which flow.
     */
    fun handleClickAction(clickAction: ActionItemData?, activity: Activity?, listener: ActionResolverListener? = null, flowType: FLOW_TYPE?) {
        clickAction ?: return
        val host = activity?.takeIf { !it.isFinishing && !it.isDestroyed }
        if (host is ActionItemHandler) {
            host.handleActionClick(clickAction)
        } else {
            handleClickAction(clickAction)
        }
    }
}
