package com.zomato.library.locations.address.v2.views

import android.content.Context
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.crystal.view.snippets.viewholder.SnippetButtonHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * A location field of the address form: its text and a button on its right, whose tap goes to [viewModel]'s
 * interaction.
 */
class LocationTextFieldView(context: Context) : LinearLayout(context) {

    interface Interaction {
        fun onRightButtonClicked(action: ActionItemData?)
    }

    /** What the field shows, and who hears its button. */
    class ViewModel(val text: String?, val rightButton: ButtonData?, val interaction: Interaction)

    var viewModel: ViewModel? = null
        private set

    private val textView = TextView(context)
    private val rightButton = Button(context)

    init {
        orientation = HORIZONTAL
        addView(textView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(rightButton)
    }

    fun setViewModel(model: ViewModel?) {
        viewModel = model
        textView.text = model?.text
        rightButton.visibility = if (model?.rightButton == null) GONE else VISIBLE
        rightButton.text = model?.rightButton?.text
        rightButton.setOnClickListener(SnippetButtonHelper(17, this, model?.rightButton))
    }
}
