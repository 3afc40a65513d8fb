/*
 * Shows a radio button and a button text side by side. setData fills both texts and gives the
 * button a ReviewFeedClickListener built from this snippet and the data.
 */
package com.zomato.ui.atomiclib.snippets.radiobutton.type5

import android.content.Context
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import com.zomato.reviewsFeed.ReviewFeedClickListener
import com.zomato.ui.atomiclib.data.radiobutton.type5.ZRadioButton5Data

/**
 * A radio button of type 5 with a button; a tap on the button goes to [listener].
 */
class RadioButtonSnippetType5(context: Context) : LinearLayout(context) {

    interface Listener {
        fun onRadioButtonSnippet5ButtonClicked(data: ZRadioButton5Data)
    }

    var listener: Listener? = null
    val radioButton = RadioButton(context).also { addView(it) }
    val buttonView = TextView(context).also { addView(it) }

    fun setData(data: ZRadioButton5Data) {
        radioButton.text = data.title?.text
        buttonView.text = data.buttonData?.text
        // Set again on every setData, so the listener carries the latest data, not the data of an
        // earlier bind.
        buttonView.setOnClickListener(ReviewFeedClickListener(6, this, data))
    }
}
