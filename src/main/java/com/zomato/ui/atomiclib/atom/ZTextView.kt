package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.text.StaticLayout
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.zomato.ui.atomiclib.utils.UiUtils

/**
 * Text view of the UI kit; UiUtils.setTextData styles it from a ZTextData.
 */
open class ZTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Shows [fullText] in at most [lines] lines, the last one ending in an ellipsis when the text is
     * longer. The lines are as wide as the screen less [horizontalMargin] px and this view's padding.
     */
    fun setTruncatedText(fullText: String, lines: Int, horizontalMargin: Int) {
        val width = UiUtils.getScreenWidth() - horizontalMargin - totalPaddingLeft - totalPaddingRight
        if (lines <= 0 || width <= 0) {
            text = fullText
            return
        }
        val layout = StaticLayout.Builder.obtain(fullText, 0, fullText.length, paint, width)
            .setIncludePad(includeFontPadding)
            .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            .build()
        if (layout.lineCount <= lines) {
            text = fullText
            return
        }
        val lastLineStart = layout.getLineStart(lines - 1)
        val lastLine = TextUtils.ellipsize(
            fullText.substring(lastLineStart).replace('\n', ' '), paint, width.toFloat(), TextUtils.TruncateAt.END
        )
        text = fullText.substring(0, lastLineStart) + lastLine
    }
}
