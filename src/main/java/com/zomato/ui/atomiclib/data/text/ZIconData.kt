package com.zomato.ui.atomiclib.data.text

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData

/**
 * An icon-font glyph ready to be shown: its code point, colour and size in pixels.
 */
class ZIconData private constructor(
    val code: String?,
    val color: ColorData?,
    val size: Int?
) {
    /** The glyph as text, or null when the code is not a hexadecimal code point. */
    val glyph: String?
        get() = code?.toIntOrNull(16)?.let { String(Character.toChars(it)) }

    companion object {
        /**
         * The icon of [iconData]; [size] (pixels) wins over the data's own size.
         */
        @JvmStatic
        fun fromIconData(iconData: IconData?, size: Int? = null): ZIconData? {
            iconData ?: return null
            return ZIconData(iconData.code, iconData.colorData, size ?: iconData.size)
        }
    }
}
