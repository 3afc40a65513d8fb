package com.zomato.ui.lib.organisms.snippets.timeline.type3

import android.content.Context
import android.widget.LinearLayout
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.ClickDispatcher

/**
 * A timeline of steps with checkboxes; a tapped checkbox is passed to [interaction], a tap on the timeline
 * itself to [listener].
 */
class TimelineType3(context: Context) : LinearLayout(context) {

    interface Interaction {
        fun onTimelineType3CheckBoxClicked(data: TimelineData, snippetData: TimelineType3Data?)
    }

    interface Listener {
        fun onTimelineType3Clicked(data: TimelineType3Data?)

        fun onTimelineType3InstructionEdit(data: TimelineData?, snippetData: TimelineType3Data?)
    }

    var interaction: Interaction? = null
    var listener: Listener? = null
    var currentData: TimelineType3Data? = null

    init {
        setOnClickListener(ClickDispatcher(this, 7))
    }
}
