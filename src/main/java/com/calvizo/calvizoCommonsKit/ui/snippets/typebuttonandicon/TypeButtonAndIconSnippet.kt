/*
 * A horizontal row with a button that takes the spare width and an icon drawn as text at its end.
 * Each child gets its own click listener once, at construction. setData stores the ButtonData and
 * IconData, and the public read-only properties expose them.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typebuttonandicon

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.ClickDispatchListener
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingsClickDispatcher
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * A button with an icon beside it. A tap on the button or on the icon goes to [listener].
 */
class TypeButtonAndIconSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onTypeIconClicked(iconData: IconData?)
        fun onTypeButtonClicked(buttonData: ButtonData?)
    }

    var listener: Listener? = null
    var iconData: IconData? = null
        private set
    var buttonData: ButtonData? = null
        private set

    private val button = Button(context)
    private val iconView = TextView(context)

    init {
        orientation = HORIZONTAL
        // A width of 0 with weight 1 lets the button fill whatever width the icon leaves.
        addView(button, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(iconView)
        iconView.setOnClickListener(ClickDispatchListener(this, 3))
        button.setOnClickListener(PrintSettingsClickDispatcher(this, 1))
    }

    fun setData(buttonData: ButtonData?, iconData: IconData?) {
        this.iconData = iconData
        this.buttonData = buttonData
        button.text = buttonData?.text
        iconView.text = iconData?.code
        // With no IconData the icon is taken out of the layout, so the button spans the whole row.
        iconView.visibility = if (iconData == null) GONE else VISIBLE
    }
}
