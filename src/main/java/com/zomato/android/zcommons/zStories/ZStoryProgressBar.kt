/*
 * A horizontal ProgressBar that calls its single listener each time progress is set to max or
 * above.
 */
package com.zomato.android.zcommons.zStories

import android.content.Context
import android.widget.ProgressBar

/**
 * A story's progress; tells its listener when it is full.
 */
class ZStoryProgressBar(context: Context) : ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal) {

    interface ZProgressChangeListener {
        fun onProgressComplete()
    }

    private var listener: ZProgressChangeListener? = null

    fun setZProgressChangeListener(listener: ZProgressChangeListener?) {
        this.listener = listener
    }

    override fun setProgress(progress: Int) {
        super.setProgress(progress)
        // Fires on every such call, not once: setting max twice calls onProgressComplete twice. A
        // null listener is skipped.
        if (progress >= max) listener?.onProgressComplete()
    }
}
