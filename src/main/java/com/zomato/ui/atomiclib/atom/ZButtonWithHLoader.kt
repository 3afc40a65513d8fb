/*
 * A LinearLayout that holds a ButtonData and a ClickListener as plain mutable properties, both
 * null until a caller sets them.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * A button with a horizontal loader.
 */
class ZButtonWithHLoader(context: Context) : LinearLayout(context) {

    interface ClickListener {
        fun onButtonClicked(buttonData: ButtonData?)
    }

    var buttonData: ButtonData? = null
    var clickListener: ClickListener? = null
}
