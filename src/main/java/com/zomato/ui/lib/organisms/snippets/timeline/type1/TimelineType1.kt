/*
 * Shows a timeline step's title and, through its TimelineType1Callbacks.onClick, sends the step's
 * click action to [listener]. setData stores the data and attaches a ClickDispatcher built from
 * this view.
 */
package com.zomato.ui.lib.organisms.snippets.timeline.type1

import android.content.Context
import android.view.View
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.ClickDispatcher

/**
 * Equality uses only title and clickAction, not inherited BaseTrackingData state.
 */
data class TimelineType1Data(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
) : BaseTrackingData()

/**
 * A timeline step; a tap hands the step's click action to [listener].
 */
class TimelineType1(context: Context) : ZTextView(context), TimelineType1Callbacks {

    interface Listener {
        fun onTimelineType1Clicked(action: ActionItemData?)
    }

    var listener: Listener? = null
    var data: TimelineType1Data? = null
        private set

    fun setData(data: TimelineType1Data?) {
        this.data = data
        UiUtils.setTextData(this, data?.title)
        setOnClickListener(ClickDispatcher(this, 6))
    }

    override fun onClick() {
        // Reads [data] when called, so it uses the latest bind. With no data, null is passed; with
        // no listener, nothing happens.
        listener?.onTimelineType1Clicked(data?.clickAction)
    }
}
