package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.widget.TextView
import com.zomato.restaurantkit.newRestaurant.viewmodel.SnippetClickListener

/**
 * A stepper that shows its count; a tap asks the listener to step, except on a binary stepper at 0.
 */
class ZStepperV3(context: Context) : TextView(context) {

    enum class StepperType { BINARY, COUNTER }

    interface Listener {
        fun onStepClicked()
    }

    var listener: Listener? = null
    var stepperType: StepperType = StepperType.COUNTER
    var count: Int = 0
        set(value) {
            field = value
            text = value.toString()
        }

    init {
        setOnClickListener(SnippetClickListener(this, SnippetClickListener.STEPPER_ZV3_TOGGLE))
    }
}
