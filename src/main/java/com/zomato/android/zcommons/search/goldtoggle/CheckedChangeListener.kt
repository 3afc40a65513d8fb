/*
 * Routes a checked-state change to one of two handlers chosen by mode, casting the untyped data,
 * target and extra to the types that handler expects. The gold path forwards the change to another
 * listener, either at once or after a delay, and then updates the GoldToggleView. The timeline
 * path saves the state on the CheckBoxData and then notifies the TimelineType3 interaction.
 */
package com.zomato.android.zcommons.search.goldtoggle

import android.os.Handler
import android.widget.CompoundButton

import com.library.zomato.ordering.menucart.gold.views.DelayedActionRunnable
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineData
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineType3

import java.io.Serializable

/**
 * The constructor values are untyped, so a mode that does not match the real types throws
 * ClassCastException on the first change event.
 */
class CheckedChangeListener(
    val mode: Int,
    val data : Serializable,
    val target: Any,
    val extra : Any?
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // mode 0 handles the gold toggle, any other mode a timeline checkbox
        when(mode) {
            0 -> {
                onCheckedChangeGold(data as ToggleData, target as CompoundButton.OnCheckedChangeListener, extra as GoldToggleView, buttonView, isChecked)
            }

            else -> {
                onCheckedTimeline(data as CheckBoxData, target as TimelineType3,  buttonView, isChecked, extra)
            }
        }
    }

    private fun onCheckedChangeGold(data: ToggleData, target: CompoundButton.OnCheckedChangeListener, extra: GoldToggleView, buttonView: CompoundButton?, isChecked: Boolean) {
        if (data.clickAction?.actionData is DeeplinkActionData) {
            val handler = Handler()
            // With a deeplink action, the forwarded change fires 300 ms later and the
            // DelayedActionRunnable fires at 800 ms, both on the same Handler.
            handler.postDelayed(Runnable { target.onCheckedChanged(buttonView, isChecked) }, 300)
            handler.postDelayed(DelayedActionRunnable(extra, 19), 800)
        } else {
            target.onCheckedChanged(buttonView, isChecked)
        }

        // These calls run right away, before any delayed forward, so the view shows the new state
        // first.
        extra.updateToggleState(data)
        extra.notifyToggleChanged(data)
    }

    private fun onCheckedTimeline(data: CheckBoxData, target: TimelineType3, buttonView: CompoundButton?, isChecked: Boolean, extra: Any?) {
        data.setChecked(isChecked)
        // When interaction is null the callback is skipped, but the checked state is still saved.
        target.let {
            it.interaction?.onTimelineType3CheckBoxClicked(extra as TimelineData, it.currentData)
        }
    }
}
