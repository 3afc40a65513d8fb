/*
 * A text view that works as an on/off choice and draws on its own GradientDrawable background.
 * toggle flips the state kept in selected and copies it into the view's selected state.
 * updateColors paints that background's fill and border, taking each colour from a theme attribute
 * first and from a colour resource second.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeimagetext

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingsClickDispatcher

/**
 * A choice that is on or off; each tap toggles it, and its background and border show the state.
 */
class TypeImageTextCompoundButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : TextView(context, attrs, defStyleAttr) {

    var selected = false
        private set

    private val shape = GradientDrawable()

    init {
        background = shape
        setOnClickListener(PrintSettingsClickDispatcher(this, 3))
    }

    fun toggle() {
        selected = !selected
        isSelected = selected
    }

    /** Colours the background and border, each from a theme attribute or else a colour resource. */
    fun updateColors(
        @AttrRes backgroundColorAttr: Int? = null,
        @AttrRes borderColorAttr: Int? = null,
        @ColorRes backgroundColorRes: Int? = null,
        @ColorRes borderColorRes: Int? = null,
    ) {
        color(backgroundColorAttr, backgroundColorRes)?.let { shape.setColor(it) }
        // The border width is a fixed 2 pixels and is not scaled for screen density.
        color(borderColorAttr, borderColorRes)?.let { shape.setStroke(STROKE_WIDTH_PX, it) }
        invalidate()
    }

    private fun color(@AttrRes attr: Int?, @ColorRes res: Int?): Int? {
        if (attr != null) {
            val value = TypedValue()
            if (context.theme.resolveAttribute(attr, value, true)) {
                // With resolveRefs true, an attribute that points to a colour resource gives a
                // nonzero resourceId, which is then looked up. A colour written inline in the
                // theme leaves resourceId at 0, and its value is in data.
                return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
            }
        }
        // If the attribute is null or missing from the theme, the resource is used. If both are
        // null, this returns null and updateColors leaves that colour unchanged.
        return res?.let { ContextCompat.getColor(context, it) }
    }

    companion object {
        private const val STROKE_WIDTH_PX = 2
    }
}
