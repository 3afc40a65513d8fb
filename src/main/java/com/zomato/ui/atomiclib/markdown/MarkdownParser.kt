package com.zomato.ui.atomiclib.markdown

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan

/** Turns the server's light Markdown (**bold**, *italic* or _italic_) into styled text. */
object MarkdownParser {

    private val pattern = Regex("""\*\*(.+?)\*\*|\*(.+?)\*|_(.+?)_""")

    /** The styled text of [text]; with [singleLine] its line breaks become spaces. */
    @JvmStatic
    fun parse(text: String, singleLine: Boolean): CharSequence {
        val source = if (singleLine) text.replace('\n', ' ') else text
        val builder = SpannableStringBuilder()
        var last = 0
        for (match in pattern.findAll(source)) {
            builder.append(source, last, match.range.first)
            val bold = match.groups[1]
            val inner = bold?.value ?: match.groups[2]?.value ?: match.groups[3]?.value.orEmpty()
            val start = builder.length
            builder.append(inner)
            val style = if (bold != null) Typeface.BOLD else Typeface.ITALIC
            builder.setSpan(StyleSpan(style), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            last = match.range.last + 1
        }
        builder.append(source, last, source.length)
        return builder
    }
}
