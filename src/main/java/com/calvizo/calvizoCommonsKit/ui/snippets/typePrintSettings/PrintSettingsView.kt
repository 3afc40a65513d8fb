/*
 * Rebuilds the whole print settings list on each setData call. Each setting gets one horizontal
 * row with its title and one text per choice, and a minus button goes at the bottom. Each choice
 * carries its choiceType as its tag and a listener picked by the setting's type.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The print settings: a row per setting with its choices; tapping a choice tells [listener]
 * which colour, orientation or side was picked. The last row's button takes a copy off.
 */
class PrintSettingsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    interface Listener {
        fun onColorSettingClicked(choiceType: String?)
        fun onOrientationSettingClicked(choiceType: String?)
        fun onSideSettingClicked(choiceType: String?)
        fun onCopyDecrementClicked()
    }

    var listener: Listener? = null

    init {
        orientation = VERTICAL
    }

    fun setData(data: PrintSettingData?) {
        // Clears the old rows first, so calling setData again replaces them rather than adding
        // more. Null or empty settings leave only the minus button.
        removeAllViews()
        data?.settings.orEmpty().forEach { setting ->
            val row = LinearLayout(context).apply { orientation = HORIZONTAL }
            row.addView(TextView(context).apply { text = setting.title })
            setting.rightSection?.choices.orEmpty().forEach { choice ->
                row.addView(TextView(context).apply {
                    text = choice.title
                    tag = choice.choiceType
                    isSelected = choice.isSelected
                    setTypeface(null, if (choice.isSelected) Typeface.BOLD else Typeface.NORMAL)
                    setOnClickListener(
                        when (setting.type) {
                            // Colour uses the colour/orientation listener with 0 and side uses its
                            // own with 1. Any other type, whether orientation, unknown or null,
                            // uses the colour/orientation listener with 1.
                            PrintSettingData.TYPE_COLOR -> PrintSettingColorOrientationClickListener(this@PrintSettingsView, choice, 0)
                            PrintSettingData.TYPE_SIDE -> PrintSettingColorSideClickListener(this@PrintSettingsView, choice, 1)
                            else -> PrintSettingColorOrientationClickListener(this@PrintSettingsView, choice, 1)
                        }
                    )
                })
            }
            addView(row)
        }
        // Added after the loop, so with two settings the view holds two rows and then this button,
        // three children in all.
        addView(
            Button(context).apply {
                text = "−"
                setOnClickListener(PrintSettingsClickDispatcher(this@PrintSettingsView, 0))
            },
        )
    }
}
