package com.application.zomato.user.bookmarks

import android.app.Activity
import com.application.zomato.app.uikit.resolveActionItem
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.lang.ref.WeakReference

/**
 * Runs the action of a bookmarks button on the screen that shows it.
 */
class BookmarksButtonClickHandler(activity: Activity) {

    private val activityRef = WeakReference(activity)

    fun handleClickAction(actionItemData: ActionItemData): Boolean {
        val activity = activityRef.get() ?: return false
        return resolveActionItem(activity, actionItemData)
    }
}
