/*
 * A FrameLayout that holds a form button's ButtonData and a FormButtonInteraction callback, which
 * is given that data and may get null.
 */
package com.zomato.chatsdk.chatuikit.atoms

import android.content.Context
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.button.ButtonData

class ChatFormButton(context: Context) : FrameLayout(context) {

    interface FormButtonInteraction {
        fun onFormButtonClicked(buttonData: ButtonData?)
    }

    var formButtonInteraction: FormButtonInteraction? = null
    var formButtonData: ButtonData? = null
}
