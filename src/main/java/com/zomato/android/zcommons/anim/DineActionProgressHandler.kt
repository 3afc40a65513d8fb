package com.zomato.android.zcommons.anim

import android.view.View
import android.widget.ProgressBar

/**
 * Shows a dining action's progress on [progressBar] once it is set.
 */
class DineActionProgressHandler {
    var progressBar: ProgressBar? = null

    fun showProgress(data: DineActionProgressData) {
        val bar = progressBar ?: return
        bar.max = data.max
        bar.progress = data.progress
        bar.visibility = if (data.isVisible) View.VISIBLE else View.GONE
    }
}
