/*
 * Keeps the listener passed at construction; its one callback carries the clicked button's data,
 * which may be null.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * The footer shown over the keyboard.
 */
class KeyboardFooterView(context: Context, val listener: Listener) : LinearLayout(context) {

    interface Listener {
        fun onButtonClicked(buttonData: ButtonData?)
    }
}
