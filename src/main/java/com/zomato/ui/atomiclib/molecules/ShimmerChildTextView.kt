package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.application.zomato.R

/**
 * A text line inside a shimmer skeleton: a rounded grey bar until it is given text.
 */
class ShimmerChildTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    // Set in init: the super constructor already calls onTextChanged, before fields exist.
    private var placeholder: GradientDrawable? = null

    init {
        placeholder = GradientDrawable().apply {
            cornerRadius = resources.displayMetrics.density * 4
            setColor(ContextCompat.getColor(context, R.color.atomic_shimmer_placeholder))
        }
        updatePlaceholder()
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        updatePlaceholder()
    }

    private fun updatePlaceholder() {
        val drawable = placeholder ?: return
        background = if (text.isNullOrEmpty()) drawable else null
    }
}
