package com.zomato.android.zcommons.aerobar

import android.app.Activity
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Draws the aero bar into a screen's aero bar container. The bar view of a screen is tagged with
 * the screen's hashCode, so each screen only finds and removes its own view.
 */
object AeroBarHelper {

    private const val ANIMATION_DURATION = 300L

    /**
     * Data that arrived before a screen could show it. The next update shows it when the screen
     * holds no data of its own.
     */
    var pendingData: AeroBarData? = null

    fun getAeroBarContainer(activity: Activity): ViewGroup? {
        val containerId = (activity as? AerobarContainerProvider)?.getAerobarContainerId() ?: return null
        return activity.findViewById(containerId)
    }

    fun removeAeroBarView(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }

    /** Shows the bar on [activity] with [data]. */
    fun showAeroBar(activity: Activity, data: AeroBarData?, animate: Boolean) {
        if (data != null) pendingData = data
        updateAeroBar(activity, animate, true)
    }

    /** Takes the bar off [activity]. */
    fun hideAeroBar(activity: Activity) {
        val container = getAeroBarContainer(activity) ?: return
        container.findViewWithTag<View>(activity.hashCode())?.let { removeAeroBarView(it) }
    }

    /**
     * Moves pending data into the screen's live data and redraws the bar.
     */
    fun refresh(activity: Activity) {
        val data = pendingData
        if (data != null) {
            (activity as? AeroBarCommunicator)?.getAeroBarData()?.value = data
            pendingData = null
        }
        updateAeroBar(activity, false, true)
    }

    /**
     * Shows the bar when the screen has it enabled and there is data, and removes it otherwise.
     * An existing bar is rebound only when forceUpdate is set; a new bar fades in when animate is
     * set.
     */
    fun updateAeroBar(activity: Activity, animate: Boolean, forceUpdate: Boolean) {
        val container = getAeroBarContainer(activity) ?: return
        val existingView: View? = container.findViewWithTag(activity.hashCode())
        val isEnabled = (activity as? AeroBarContract)?.isAeroBarEnabled() ?: true
        val data = (activity as? AeroBarCommunicator)?.getAeroBarData()?.value ?: pendingData
        if (!isEnabled || data == null) {
            existingView?.let { removeAeroBarView(it) }
            return
        }
        if (existingView != null && !forceUpdate) return
        val barView = existingView as? LinearLayout ?: createAeroBarView(activity).also { container.addView(it) }
        bindAeroBarView(barView, data)
        if (animate && existingView == null) {
            barView.alpha = 0f
            barView.animate().alpha(1f).setDuration(ANIMATION_DURATION).start()
        }
    }

    private fun createAeroBarView(activity: Activity): LinearLayout {
        val padding = (12 * activity.resources.displayMetrics.density).toInt()
        return LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            tag = activity.hashCode()
            setPadding(padding, padding, padding, padding)
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(TextView(activity).apply { setTypeface(typeface, Typeface.BOLD) })
            addView(TextView(activity))
        }
    }

    private fun bindAeroBarView(barView: LinearLayout, data: AeroBarData) {
        val titleView = barView.getChildAt(0) as TextView
        val subtitleView = barView.getChildAt(1) as TextView
        titleView.text = data.title
        titleView.visibility = if (data.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        subtitleView.text = data.subtitle
        subtitleView.visibility = if (data.subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
