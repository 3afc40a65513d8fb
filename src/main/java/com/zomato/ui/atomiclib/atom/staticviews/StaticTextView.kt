package com.zomato.ui.atomiclib.atom.staticviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.UiUtils

/**
 * A text view for static text of the UI kit.
 */
class StaticTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr)

/**
 * Shows [data] styled, or hides the view when it has no text.
 */
fun StaticTextView?.setData(data: ZTextData?) {
    this ?: return
    UiUtils.setTextData(this, data)
}
