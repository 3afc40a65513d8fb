package com.calvizo.calvizoCommonsKit.ui.snippets.ridertip

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.login.ClickActionListener
import com.calvizo.calvizoCommonsKit.base.data.RiderTipSnippetData

/**
 * Asks to tip the rider: title, subtitle and the tip button, whose tap goes to [interaction].
 */
class RiderTipSnippetView(
    context: Context,
    val interaction: Interaction,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    interface Interaction {
        /**
         * [defaultTipFlag] is the tip cart's default-tip flag from the button's action, if any.
         */
        fun onTipRiderButtonClicked(defaultTipFlag: Boolean?)
    }

    private val titleView = TextView(context)
    private val subtitleView = TextView(context)
    private val button = Button(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(subtitleView)
        addView(button)
    }

    fun setData(data: RiderTipSnippetData?) {
        if (data == null) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        titleView.text = data.title?.text
        subtitleView.text = data.subtitle?.text
        button.text = data.bottomButton.text
        button.setOnClickListener(ClickActionListener(14, this, data))
    }
}
