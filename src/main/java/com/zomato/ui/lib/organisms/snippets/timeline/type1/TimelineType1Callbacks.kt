package com.zomato.ui.lib.organisms.snippets.timeline.type1

import com.zomato.ui.atomiclib.data.button.ButtonData

/** What a type 1 timeline does when it is tapped. */
interface TimelineType1Callbacks {
    fun onClick()

    /** Takes taps on the button of a timeline's container. */
    interface TimelineContainerListener {
        fun onTimelineContainerButtonClicked(button: ButtonData)
    }
}
