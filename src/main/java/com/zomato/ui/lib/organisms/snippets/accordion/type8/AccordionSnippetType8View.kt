package com.zomato.ui.lib.organisms.snippets.accordion.type8

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.restaurantkit.newRestaurant.viewmodel.SnippetClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * An accordion of type 8 with a button on its right.
 */
class AccordionSnippetType8View(context: Context) : LinearLayout(context) {

    companion object {
        /** Not one of the listener's named types: those fall to the accordion 8 right button. */
        const val RIGHT_BUTTON_CLICK = -1
    }

    class Data(val title: String? = null, val rightButton: ButtonData? = null)

    interface Listener {
        fun onAccordion8RightButtonClicked(clickAction: ActionItemData?)
    }

    var listener: Listener? = null
    val rightButtonView: TextView = TextView(context).also { addView(it) }
    var data: Data? = null
        set(value) {
            field = value
            rightButtonView.text = value?.rightButton?.text
        }

    init {
        rightButtonView.setOnClickListener(SnippetClickListener(this, RIGHT_BUTTON_CLICK))
    }
}
