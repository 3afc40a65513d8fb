package com.zomato.ui.atomiclib.data

import android.content.Context
import android.graphics.drawable.GradientDrawable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.UiUtils
import java.io.Serializable

data class GradientColorData(
    @Expose @SerializedName("colors") val colors: List<ColorData>? = null
) : Serializable {

    /**
     * A left-to-right gradient of the colours that resolve; null when fewer than two do.
     */
    fun getLinearGradientColorDrawable(context: Context): GradientDrawable? {
        val resolved = colors?.mapNotNull { UiUtils.getColorFromData(context, it) }
        if (resolved == null || resolved.size < 2) return null
        return GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, resolved.toIntArray())
    }
}
