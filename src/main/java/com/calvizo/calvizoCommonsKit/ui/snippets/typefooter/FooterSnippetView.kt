/*
 * A single button used as a page footer. setData stores the ButtonData, shows its text and hides
 * the button when there is no data. It also installs a click listener built from the given
 * FooterClickListener and this view.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typefooter

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.application.zomato.login.ClickActionListener
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * The footer button of a page. A tap goes to the [FooterClickListener] given with the data.
 */
class FooterSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatButton(context, attrs, defStyleAttr) {

    interface FooterClickListener {
        fun onFooterClicked(data: ButtonData?)
    }

    var data: ButtonData? = null
        private set

    fun setData(data: ButtonData?, listener: FooterClickListener?) {
        this.data = data
        text = data?.text
        visibility = if (data == null) GONE else VISIBLE
        // The FooterClickListener is passed in here and kept nowhere else in this view, so
        // changing it takes another setData call.
        setOnClickListener(ClickActionListener(18, listener, this))
    }
}
