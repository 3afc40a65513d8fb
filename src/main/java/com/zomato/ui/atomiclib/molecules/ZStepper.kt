/*
 * The stepper never changes its own count: taps only ask the listener. setCount is the only writer
 * of count and the only place that switches between the lone ADD label and the minus, count and
 * plus trio; setCount(0) shows only ADD, while setCount(2) hides ADD and shows the trio with 2.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A quantity stepper: "ADD" while the count is 0, else "−  count  +". Taps go to [stepperListener]; the
 * owner shows the new count with [setCount] once the step is done. A step up at [maxCount] is refused
 * with onMaxLimitReached.
 */
class ZStepper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface StepperListener {
        fun onIncrement()

        fun onDecrement()

        fun onMaxLimitReached()
    }

    var stepperListener: StepperListener? = null
    /**
     * Int.MAX_VALUE leaves steps up unlimited in practice.
     */
    var maxCount = Int.MAX_VALUE
    var count = 0
        private set

    val addView = stepButton("ADD")
    val decrementView = stepButton("−")
    val countView = TextView(context).apply { gravity = Gravity.CENTER }
    val incrementView = stepButton("+")

    init {
        gravity = Gravity.CENTER_VERTICAL
        listOf(addView, decrementView, countView, incrementView).forEach { addView(it) }
        addView.setOnClickListener { increment() }
        incrementView.setOnClickListener { increment() }
        // At 0 a minus tap is dropped, so the listener is never asked to go below zero.
        decrementView.setOnClickListener { if (count > 0) stepperListener?.onDecrement() }
        setCount(0)
    }

    fun setCount(count: Int) {
        this.count = count
        countView.text = count.toString()
        addView.visibility = if (count > 0) View.GONE else View.VISIBLE
        listOf(decrementView, countView, incrementView).forEach { it.visibility = if (count > 0) View.VISIBLE else View.GONE }
    }

    private fun increment() {
        // ADD and plus share this check. With maxCount 5 and count 5, the listener gets
        // onMaxLimitReached and not onIncrement, and maxCount 0 refuses even the first ADD.
        if (count >= maxCount) stepperListener?.onMaxLimitReached() else stepperListener?.onIncrement()
    }

    private fun stepButton(label: String) = TextView(context).apply {
        text = label
        gravity = Gravity.CENTER
        // This is 8 dp in pixels, so at density 2.0 it is 16.
        val padding = (8 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
    }
}
