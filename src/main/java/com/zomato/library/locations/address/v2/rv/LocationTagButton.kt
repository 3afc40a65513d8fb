/*
 * A text view for an address tag that draws its own rounded GradientDrawable background. The
 * selected state switches the fill between two stored colours, and setting a colour repaints at
 * once only when that colour belongs to the current state.
 */
package com.zomato.library.locations.address.v2.rv

import android.content.Context
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import com.zomato.ui.atomiclib.data.ColorData

/**
 * An outlined tag button: its fill, text and stroke colours, and the fill it takes while not selected.
 */
class LocationTagButton(context: Context) : AppCompatTextView(context) {

    /** The icon before the text; its colour follows the text's. */
    class PrefixIconData(var color: ColorData? = null)

    /**
     * The corner radius is 8dp in pixels, e.g. 16px at density 2.
     */
    private val background = GradientDrawable().apply { cornerRadius = 8 * context.resources.displayMetrics.density }
    /**
     * Both fills start at 0, a fully transparent colour, until they are set.
     */
    private var outlineBgColor = 0
    private var transparentStateBgColor = 0
    val textViewPrefixIconData = PrefixIconData()

    var isSelectedState = false
        set(value) {
            field = value
            background.setColor(if (value) outlineBgColor else transparentStateBgColor)
        }

    init {
        setBackground(background)
    }

    /**
     * The stroke width is the density truncated to whole pixels, with a minimum of 1: density 0.75
     * gives 1px and 2.625 gives 2px.
     */
    fun setGradientColor(@ColorInt color: Int) = background.setStroke((context.resources.displayMetrics.density).toInt().coerceAtLeast(1), color)

    fun setOutlineBgColor(@ColorInt color: Int) {
        outlineBgColor = color
        if (isSelectedState) background.setColor(color)
    }

    fun setTransparentStateBgColor(@ColorInt color: Int) {
        transparentStateBgColor = color
        if (!isSelectedState) background.setColor(color)
    }

    fun setOutlineTextColor(@ColorInt color: Int) = setTextColor(color)
}
