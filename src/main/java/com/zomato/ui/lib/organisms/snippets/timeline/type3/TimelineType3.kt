package com.zomato.ui.lib.organisms.snippets.timeline.type3

import android.content.Context
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.SnippetClickListener
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.ClickDispatcher

/**
 * A timeline of steps with checkboxes; a tapped checkbox is passed to [interaction], a tap on the timeline
 * itself to [listener].
 */
class TimelineType3(context: Context) : LinearLayout(context) {

    interface Interaction {
        fun onTimelineType3CheckBoxClicked(data: TimelineData, snippetData: TimelineType3Data?)

        fun onTimelineType3RightIconClicked(data: TimelineData?, snippetData: TimelineType3Data?)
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
        orientation = VERTICAL
    }

    /** Shows a row per step; a tap on a step's right icon goes to [interaction] with the step. */
    fun setData(data: TimelineType3Data?) {
        currentData = data
        removeAllViews()
        data?.items?.forEach { item ->
            addView(LinearLayout(context).apply {
                addView(ZTextView(context).also { UiUtils.setTextData(it, item.title) })
                addView(ZTextView(context).also { it.setOnClickListener(SnippetClickListener(16, this@TimelineType3, item)) })
            })
        }
    }
}
