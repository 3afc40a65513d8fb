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

    @Transient
    private var cornerRadius: Float = 0f

    /** Rounds the corners of the drawables made from here on by [radius] pixels. */
    fun setCornerRadius(radius: Float) {
        cornerRadius = radius
    }

    /**
     * A gradient of the colours that resolve, left to right unless [orientation] says otherwise; null when fewer
     * than two do.
     */
    @JvmOverloads
    fun getLinearGradientColorDrawable(
        context: Context,
        orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT
    ): GradientDrawable? {
        val resolved = colors?.mapNotNull { UiUtils.getColorFromData(context, it) }
        if (resolved == null || resolved.size < 2) return null
        return GradientDrawable(orientation, resolved.toIntArray()).also { it.cornerRadius = cornerRadius }
    }
}
