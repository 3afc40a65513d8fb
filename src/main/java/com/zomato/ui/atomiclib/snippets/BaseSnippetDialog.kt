package com.zomato.ui.atomiclib.snippets

import android.app.Dialog
import android.content.Context
import android.view.View

/**
 * A dialog showing one snippet [view]; the snippet dismisses it once its job is done.
 */
open class BaseSnippetDialog(context: Context, val view: View) : Dialog(context) {
    init {
        setContentView(view)
    }
}
