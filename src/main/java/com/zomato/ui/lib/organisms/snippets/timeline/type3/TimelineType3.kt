package com.zomato.ui.lib.organisms.snippets.timeline.type3

import android.content.Context
import android.widget.LinearLayout

/**
 * A timeline of steps with checkboxes; a tapped checkbox is passed to [interaction].
 */
class TimelineType3(context: Context) : LinearLayout(context) {

    interface Interaction {
        fun onTimelineType3CheckBoxClicked(data: TimelineData, snippetData: TimelineType3Data?)
    }

    var interaction: Interaction? = null
    var currentData: TimelineType3Data? = null
}
