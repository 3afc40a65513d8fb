package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The tip snippet on the cart. A tap anywhere on it is passed to [snippetLayout], whose own
 * listener opens the tips.
 */
class CartTipSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val titleView = TextView(context)
    val snippetLayout = LinearLayout(context).apply { addView(titleView) }

    init {
        addView(snippetLayout)
        setOnClickListener(ClickDispatchListener(this, 0))
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }
}
