package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.library.zomato.jumbo2.DispatchRunnable
import com.zomato.ui.atomiclib.data.TagData

/**
 * A tag label. Text that wraps to a second line is shrunk once laid out.
 */
class ZTag @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun setTagData(data: TagData?) {
        val text = data?.tagText?.text
        if (text.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        setText(text)
        // lineCount is known only after layout, so the fit check runs posted.
        post(DispatchRunnable(this, 8))
    }
}
