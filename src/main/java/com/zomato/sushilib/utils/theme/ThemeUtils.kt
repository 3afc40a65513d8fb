package com.zomato.sushilib.utils.theme

import android.content.Context
import android.util.TypedValue

object ThemeUtils {

    /** The colour theme attribute [attr] has in [context]'s theme; 0 when the theme has none. */
    @JvmStatic
    fun getColorFromAttr(attr: Int, context: Context): Int {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(attr, value, true)) value.data else 0
    }
}
