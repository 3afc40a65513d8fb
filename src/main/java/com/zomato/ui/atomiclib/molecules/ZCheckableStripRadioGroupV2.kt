package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.RadioButton

/**
 * A strip of options of which one is checked: checking one unchecks the one before, and each change
 * (the old option's, then the new one's) goes to [checkedChangeListener].
 */
class ZCheckableStripRadioGroupV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface CheckedChangeListener {
        fun onCheckedChanged(radioGroup: ZCheckableStripRadioGroupV2, index: Int, isChecked: Boolean)
    }

    var checkedChangeListener: CheckedChangeListener? = null
    var checkedIndex = -1
        private set

    /** Shows [titles] as the options, with the one at [checkedIndex] checked (none for -1); no change is told. */
    fun setOptions(titles: List<CharSequence>, checkedIndex: Int) {
        removeAllViews()
        this.checkedIndex = checkedIndex
        titles.forEachIndexed { index, title ->
            addView(RadioButton(context).apply {
                text = title
                isChecked = index == checkedIndex
                setOnClickListener { check(index) }
            })
        }
    }

    fun check(index: Int) {
        if (index == checkedIndex || index !in 0 until childCount) return
        val previous = checkedIndex
        checkedIndex = index
        (getChildAt(previous) as? RadioButton)?.isChecked = false
        (getChildAt(index) as? RadioButton)?.isChecked = true
        if (previous >= 0) checkedChangeListener?.onCheckedChanged(this, previous, false)
        checkedChangeListener?.onCheckedChanged(this, index, true)
    }
}
