package com.zomato.sushilib.utils.theme

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

object ThemeColorUtils {
    /**
     * The colour that [context]'s theme gives [attr], or its accent colour when the theme (e.g. the
     * application's) does not set it.
     */
    @JvmStatic
    @ColorInt
    fun getThemeColor(@AttrRes attr: Int, context: Context): Int {
        val value = TypedValue()
        val theme = context.theme
        check(theme.resolveAttribute(attr, value, true) || theme.resolveAttribute(android.R.attr.colorAccent, value, true)) {
            "theme attribute ${context.resources.getResourceName(attr)} not set"
        }
        return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
    }

    @JvmStatic
    @ColorInt
    fun getColor(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)
}
