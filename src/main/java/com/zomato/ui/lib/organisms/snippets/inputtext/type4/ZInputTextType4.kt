package com.zomato.ui.lib.organisms.snippets.inputtext.type4

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.gamification.handcricket.gameplay.DispatchRunnable

/**
 * A text input with a hint strip above it; once the input is shown the strip slides away below
 * it, [slideOffset] px further than its own height.
 */
class ZInputTextType4 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    var slidingView: View? = TextView(context)
        private set
    var slideOffset = 0
    val editText = EditText(context)

    init {
        orientation = VERTICAL
        addView(slidingView)
        addView(editText)
    }

    fun setData(hint: CharSequence?, slideText: CharSequence?) {
        editText.hint = hint
        (slidingView as? TextView)?.text = slideText
        post(DispatchRunnable(this, 25))
    }
}
