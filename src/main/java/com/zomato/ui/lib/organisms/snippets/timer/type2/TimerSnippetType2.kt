/*
 * Shows a timer's title and a ZButton from one TimerSnippetDataType2. setData stores the data,
 * fills both views and gives the button an InstructionClickListener only when the button has a
 * click action. Nothing in this class calls [listener] itself.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type2

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.application.zomato.R
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.instructions.v1.InstructionClickListener
import java.io.Serializable

data class TimerSnippetDataType2(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("button") val button: ButtonData? = null,
) : Serializable

/**
 * A timer's title and its button; a tap goes to [listener] with the button's action.
 */
class TimerSnippetType2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface Listener {
        fun onButtonClicked(action: ActionItemData, data: TimerSnippetDataType2?)
    }

    var listener: Listener? = null

    var snippetData: TimerSnippetDataType2? = null
        /**
         * Only setData writes it; it holds the last bound data, or null.
         */
        private set

    val titleView = ZTextView(context)
    val button = ZButton(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(button)
    }

    fun setData(data: TimerSnippetDataType2?) {
        snippetData = data
        UiUtils.setTextData(titleView, data?.title)
        button.setButtonData(data?.button, R.dimen.dimen_0)
        val action = data?.button?.clickAction
        // A null action clears any listener from an earlier bind, so a button without an action no
        // longer responds with the old handler. Otherwise the listener gets this view, the action
        // and the button data.
        button.setOnClickListener(action?.let { InstructionClickListener(this, 3, it, data.button) })
    }
}
