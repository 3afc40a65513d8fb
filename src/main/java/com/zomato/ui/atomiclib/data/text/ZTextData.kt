package com.zomato.ui.atomiclib.data.text

import android.text.TextUtils
import androidx.annotation.AttrRes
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
    /** A theme attribute holding the colour; used when set, over [color]. */
    @AttrRes
    var colorAttr: Int? = null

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

        /** [spannedText] (styled already; the text of [textData] when it is null) in font [type]. */
        @JvmStatic
        fun create(type: Int, textData: TextData?, spannedText: CharSequence?, @ColorRes textColorRes: Int): ZTextData =
            ZTextData(type, spannedText ?: textData?.text, textColorRes, null, null)

        /**
         * The text of [textData] (none when it is null) in font [type].
         */
        @JvmStatic
        fun create(
            type: Int,
            textData: TextData? = null,
            @ColorRes colorRes: Int? = null,
            maxLines: Int? = null,
            @AttrRes textColorAttr: Int? = null,
            @ColorRes textColorRes: Int? = null
        ): ZTextData = ZTextData(type, textData?.text, colorRes ?: textColorRes, maxLines, null).apply { colorAttr = textColorAttr }

        /**
         * The long form that snippet curators call with every slot spelled out: the text of
         * [textData] in font [type], in the colour [colorRes] when it names one (0 and
         * Int.MIN_VALUE leave the theme's text colour, [colorAttr]). The other slots style parts
         * this class does not draw (prefix and suffix icons, spans, backgrounds) and are ignored.
         */
        @JvmStatic
        fun create(
            type: Int, textData: TextData?, a3: Any?, a4: Any?, a5: Any?, a6: Any?, a7: Any?,
            @AttrRes colorAttr: Int, @ColorRes colorRes: Int, a10: Any?, a11: Int, a12: Int, a13: Any?, a14: Any?,
            a15: Int, a16: Int, a17: Int, a18: Int, a19: Int, a20: Any?, a21: Any?, a22: Any?, a23: Any?, a24: Any?,
        ): ZTextData = ZTextData(type, textData?.text, colorRes.takeIf { it > 0 }, null, null)
            .apply { if (colorRes <= 0) this.colorAttr = colorAttr.takeIf { it != 0 } }
    }
}
