/*
 * A horizontal header row: a title that takes the spare width and a button at its end. The title
 * and the button each get their own click listener at construction. setData keeps the HeaderData
 * in a public read-only property and fills both views.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeheader

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.ClickDispatchListener
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingsClickDispatcher
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A section header: its title and a button at the right; taps on either go to [listener].
 */
class TypeHeaderSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    data class HeaderData(
        val title: TextData? = null,
        val rightButton: ButtonData? = null,
    ) : Serializable

    interface Listener {
        fun onRightButtonClicked(headerData: HeaderData?)
        fun onHeaderClicked(headerData: HeaderData?)
    }

    var listener: Listener? = null
    var headerData: HeaderData? = null
        private set

    private val titleView = TextView(context)
    private val rightButton = Button(context)

    init {
        orientation = HORIZONTAL
        // A width of 0 with weight 1 makes the title fill the row, which pushes the button to the
        // right edge.
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(rightButton)
        rightButton.setOnClickListener(ClickDispatchListener(this, 4))
        titleView.setOnClickListener(PrintSettingsClickDispatcher(this, 4))
    }

    fun setData(data: HeaderData?) {
        headerData = data
        titleView.text = data?.title?.text
        rightButton.text = data?.rightButton?.text
        // The button is taken out of the layout when the data or its rightButton is null, and the
        // title then spans the row.
        rightButton.visibility = if (data?.rightButton == null) GONE else VISIBLE
    }
}
