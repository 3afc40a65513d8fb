package com.zomato.chatsdk.utils

object PermissionUtils {

    /**
     * Told when the action of a permission dialog is tapped.
     */
    interface Interaction {
        fun onActionClicked()
    }
}
