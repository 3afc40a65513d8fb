package com.zomato.ui.atomiclib.data.text

import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.UiUtils

/**
 * A colour ready to be drawn: the server's [colorData], or [defaultColorRes] when that does not
 * resolve.
 */
class ZColorData private constructor(
    val colorData: ColorData?,
    @ColorRes val defaultColorRes: Int
) {
    /** The resolved colour; transparent when neither the data nor a default gives one. */
    @ColorInt
    fun getColor(context: Context): Int =
        UiUtils.getColorFromData(context, colorData)
            ?: if (defaultColorRes != 0) ContextCompat.getColor(context, defaultColorRes) else Color.TRANSPARENT

    companion object {
        @JvmStatic
        fun create(colorData: ColorData?, @ColorRes defaultColorRes: Int = 0): ZColorData =
            ZColorData(colorData, defaultColorRes)
    }
}
