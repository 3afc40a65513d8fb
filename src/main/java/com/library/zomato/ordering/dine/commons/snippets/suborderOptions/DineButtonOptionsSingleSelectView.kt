package com.library.zomato.ordering.dine.commons.snippets.suborderOptions

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import com.application.zomato.zomatoPayV3.view.DispatchRunnable
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * Dine options shown as buttons of which one can be chosen; [loaderView] shows until the options are set.
 */
class DineButtonOptionsSingleSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val loaderView = ProgressBar(context).also { addView(it) }

    private val optionsGroup = RadioGroup(context).also { addView(it) }

    fun setOptions(options: List<ButtonData>?) {
        optionsGroup.removeAllViews()
        options?.forEach { option ->
            optionsGroup.addView(RadioButton(context).apply {
                id = View.generateViewId()
                text = option.text
            })
        }
        post(DispatchRunnable(this, 26))
    }
}
