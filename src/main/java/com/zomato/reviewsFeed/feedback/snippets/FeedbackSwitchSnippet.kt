/*
 * A switch that keeps its checked state and [data] in step through setIsActive. Its click goes to
 * a shared listener given the switch.
 */
package com.zomato.reviewsFeed.feedback.snippets

import android.content.Context
import android.widget.Switch
import com.zomato.restaurantkit.newRestaurant.viewmodel.SnippetClickListener

/**
 * A feedback form's on/off switch; each tap flips it.
 */
class FeedbackSwitchSnippet(context: Context) : Switch(context) {

    class Data(var isActive: Boolean = false)

    var data: Data = Data()

    init {
        setOnClickListener(SnippetClickListener(this, SnippetClickListener.SWITCH_TOGGLE))
    }

    /**
     * Updates data and the shown state together; setting isChecked alone would leave data stale.
     */
    fun setIsActive(active: Boolean) {
        data.isActive = active
        isChecked = active
    }
}
