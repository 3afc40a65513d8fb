package com.zomato.sushilib.utils.color

import android.content.Context
import androidx.core.content.ContextCompat

/**
 * Builds a colour of the Sushi palette from its name ("red", ...) and tint (100 to 900); an unknown
 * one gives grey 500.
 */
class SushiColorBuilder(private val context: Context) {
    var color: String = ""
    var tint: Int = 0

    fun build(): Int {
        val res = context.resources
        val id = res.getIdentifier("sushi_${color}_$tint", "color", context.packageName)
            .takeIf { it != 0 } ?: res.getIdentifier("sushi_grey_500", "color", context.packageName)
        return if (id != 0) ContextCompat.getColor(context, id) else android.graphics.Color.GRAY
    }
}
