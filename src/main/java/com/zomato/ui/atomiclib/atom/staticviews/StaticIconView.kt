package com.zomato.ui.atomiclib.atom.staticviews

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.utils.UiUtils

/**
 * Shows one glyph of the icon font.
 */
class StaticIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        gravity = Gravity.CENTER
        includeFontPadding = false
    }
}

/**
 * Shows [data]'s glyph in its colour and size, or hides the view when there is no glyph.
 */
fun StaticIconView?.setIconData(data: ZIconData?) {
    this ?: return
    val glyph = data?.glyph
    if (glyph == null) {
        visibility = View.GONE
        return
    }
    visibility = View.VISIBLE
    text = glyph
    data.size?.let { setTextSize(TypedValue.COMPLEX_UNIT_PX, it.toFloat()) }
    UiUtils.getColorFromData(context, data.color)?.let { setTextColor(it) }
}

/**
 * Shows [data]'s glyph; [iconSize] (px) wins over the data's own size.
 */
fun StaticIconView?.setIconData(data: IconData?, iconSize: Float? = null) {
    setIconData(ZIconData.fromIconData(data, iconSize?.toInt()))
}
