/*
 * Turns a widget's metadata into a button whose click action is a deeplink to the screen that
 * metadata names.
 */
package com.daldelia.quickdelivery.ui.screens.cart.utils

import com.daldelia.quickdelivery.ui.widgets.BType115Meta
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

object CartUtils {

    const val ACTION_TYPE_DEEPLINK = "deeplink"

    /**
     * The button that opens the screen [meta] points to; null without a deeplink.
     */
    @JvmStatic
    fun getScreenActionButtonData(meta: BType115Meta?): ButtonData? {
        // A null meta, a null deeplink or a blank one such as "  " all return null here, so no
        // button is built.
        val deeplink = meta?.deeplink?.takeIf { it.isNotBlank() } ?: return null
        // The title is passed as it is and may be null; the action type is always
        // ACTION_TYPE_DEEPLINK.
        return ButtonData(
            text = meta.title,
            clickAction = ActionItemData(actionType = ACTION_TYPE_DEEPLINK, actionData = deeplink),
        )
    }
}
