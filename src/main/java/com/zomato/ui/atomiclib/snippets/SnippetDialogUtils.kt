package com.zomato.ui.atomiclib.snippets

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * Helpers for [BaseSnippetDialog]s.
 */
object SnippetDialogUtils {

    /** A dialog can be dismissed while it shows and the screen behind it ([context]'s activity) is still alive. */
    @JvmStatic
    fun canDismiss(dialog: BaseSnippetDialog, context: Context?): Boolean {
        var base = context
        while (base is ContextWrapper && base !is Activity) base = base.baseContext
        val activity = base as? Activity
        return dialog.isShowing && (activity == null || !(activity.isFinishing || activity.isDestroyed))
    }
}
