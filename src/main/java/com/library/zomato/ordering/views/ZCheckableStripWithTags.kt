package com.library.zomato.ordering.views

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartClickListener

/**
 * A checkable strip: its check box, its text and its tags; a tap anywhere on the strip toggles the box.
 */
class ZCheckableStripWithTags @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    val checkBox = CheckBox(context)
    val titleView = TextView(context)
    val tagsView = TextView(context)

    /** The view a tap on the strip is passed to. */
    var clickTarget: CheckBox? = checkBox

    init {
        orientation = HORIZONTAL
        addView(checkBox)
        addView(titleView)
        addView(tagsView)
        setOnClickListener(CartClickListener(this, 22))
    }

    fun setData(title: CharSequence?, tags: List<String>?, checked: Boolean) {
        titleView.text = title
        tagsView.text = tags?.joinToString(" · ")
        checkBox.isChecked = checked
    }
}
