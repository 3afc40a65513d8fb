package com.zomato.android.zcommons.baseinterface

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import com.zomato.ui.atomiclib.data.interfaces.KeyboardVisibilityListener

/** Told when the soft keyboard opens or closes over a page. */
interface KeyboardListener : KeyboardVisibilityListener {

    companion object {
        /**
         * Tells [listener] each time the keyboard opens or closes over [root]: the keyboard counts as open while it
         * covers more than a quarter of the root view's height.
         */
        @JvmStatic
        fun watch(root: View, listener: KeyboardListener): ViewTreeObserver.OnGlobalLayoutListener {
            var shown = false
            val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                val visible = Rect().also { root.getWindowVisibleDisplayFrame(it) }
                val height = root.rootView.height
                val open = height > 0 && height - visible.bottom > height / 4
                if (open != shown) {
                    shown = open
                    if (open) listener.onKeyboardShown() else listener.onKeyboardHidden()
                }
            }
            root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
            return layoutListener
        }
    }
}
