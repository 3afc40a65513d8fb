/*
 * Shows one text tooltip at a time in a caller's container and ends it on a tap or when the owner
 * is destroyed. Removing the text is left to onDismiss.
 */
package com.zomato.crystal.util

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import java.lang.ref.WeakReference

object CrystalTooltipHelper {

    /**
     * Shows [data]'s text in [container]; a tap on it, or the end of [owner]'s view, dismisses it
     * and tells [onDismiss].
     */
    @JvmStatic
    fun showTooltip(data: TooltipActionData, container: ViewGroup, activity: WeakReference<Activity>, owner: LifecycleOwner, onDismiss: () -> Unit) {
        // If the activity has been collected, nothing is shown and onDismiss is never called.
        val context = activity.get() ?: return
        container.removeAllViews()
        val observer = LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) onDismiss() }
        container.addView(TextView(context).apply {
            text = data.bodyText?.text
            setOnClickListener {
                // The observer is dropped first, so a later destroy does not call onDismiss a
                // second time.
                owner.lifecycle.removeObserver(observer)
                onDismiss()
            }
        })
        container.visibility = View.VISIBLE
        owner.lifecycle.addObserver(observer)
    }
}
