package com.zomato.android.zcommons.faq.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.library.zomato.ordering.dine.paymentStatus.view.SwitchActionRunnable
import com.zomato.ui.atomiclib.data.timelineprogressstepper.ZTimelineProgressStepper
import com.zomato.ui.atomiclib.data.timelineprogressstepper.ZTimelineProgressStepperData

/** The FAQ page's toolbar, with the progress of the help flow under it. */
class GenericFaqToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    val progressStepper = ZTimelineProgressStepper(context)

    init {
        orientation = VERTICAL
        addView(progressStepper)
    }

    /** Shows [data] in the stepper after the toolbar is laid out. */
    fun setProgressData(data: ZTimelineProgressStepperData?) {
        post(SwitchActionRunnable(23, this, data))
    }
}
