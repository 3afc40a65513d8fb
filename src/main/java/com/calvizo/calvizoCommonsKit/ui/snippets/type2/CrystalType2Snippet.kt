/*
 * Shows an order-tracking snippet's title and subtitle stacked above a middle button. The button's
 * data is passed in separately from the snippet data, and the button needs both to be shown and
 * clickable.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type2

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.appicon.ClickActionDispatcher
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2

/**
 * An order-tracking snippet: title, subtitle and a button in the middle, whose tap goes to
 * [interaction].
 */
class CrystalType2Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onCrystalSnippetType2MidButtonClicked(data: CrystalSnippetDataType2)
    }

    var interaction: Interaction? = null

    private val titleView = TextView(context)
    private val subtitleView = TextView(context)
    private val midButton = Button(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(subtitleView)
        addView(midButton)
    }

    fun setData(data: CrystalSnippetDataType2?, midButtonData: ToggleButtonData?) {
        titleView.text = data?.title?.text
        subtitleView.text = data?.subtitle?.text
        midButton.text = midButtonData?.text
        // Shown only when both are given. Data with null midButtonData, or the reverse, hides the
        // button and clears its listener, though its text is still set.
        midButton.visibility = if (data == null || midButtonData == null) GONE else VISIBLE
        midButton.setOnClickListener(
            if (data != null && midButtonData != null) ClickActionDispatcher(this, 4, data, midButtonData) else null,
        )
    }
}
