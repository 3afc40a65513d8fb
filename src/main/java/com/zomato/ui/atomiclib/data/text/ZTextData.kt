package com.zomato.ui.atomiclib.data.text

import android.text.TextUtils
import androidx.annotation.ColorRes

/**
 * Text ready to be shown: the text, its font type, colour and line limits.
 *
 * The font type is two digits: the tens give the weight (1 regular, 2 medium, 3 semibold, 4 bold,
 * 5 extra bold) and the units the size step (see [textSizeSp]).
 */
class ZTextData private constructor(
    val type: Int,
    val text: CharSequence?,
    @ColorRes val color: Int?,
    val maxLines: Int?,
    val ellipsize: TextUtils.TruncateAt?
) {
    val weight: Int
        get() = (type / 10).coerceIn(1, 5)

    val textSizeSp: Float
        get() = TEXT_SIZES_SP[(type % 10).coerceIn(0, TEXT_SIZES_SP.size - 1)]

    companion object {
        private val TEXT_SIZES_SP = floatArrayOf(9f, 10f, 11f, 12f, 13f, 14f, 16f, 18f, 20f, 24f)

        @JvmStatic
        fun create(
            type: Int,
            text: CharSequence?,
            @ColorRes color: Int? = null,
            maxLines: Int? = null,
            ellipsize: TextUtils.TruncateAt? = null
        ): ZTextData = ZTextData(type, text, color, maxLines, ellipsize)

        /**
         * The text of [textData] (none when it is null) in font [type].
         */
        @JvmStatic
        fun create(
            type: Int,
            textData: TextData? = null,
            @ColorRes colorRes: Int? = null,
            maxLines: Int? = null
        ): ZTextData = ZTextData(type, textData?.text, colorRes, maxLines, null)
    }
}
