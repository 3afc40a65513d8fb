/*
 * Draws a title above a fixed-height track whose fill view starts at zero width. setData clamps
 * the fraction, then posts a DeferredRunnable built from this view and the number 73, so the work
 * runs on a later turn of the message queue, when the track may already have a width.
 * runPendingAction, when called, sizes the fill to the track width times progress.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type73

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.chatsdk.activities.fragments.DeferredRunnable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.UiUtils

/**
 * A title over a progress bar filled to [progress] (0 to 1) of its width once laid out.
 */
class ZV3ImageTextSnippetType73(context: Context) : LinearLayout(context) {

    val titleView = TextView(context)
    val track = FrameLayout(context)
    val progressView = View(context)
    var progress = 0f
        private set

    init {
        orientation = VERTICAL
        addView(titleView)
        track.addView(progressView, FrameLayout.LayoutParams(0, FrameLayout.LayoutParams.MATCH_PARENT))
        addView(track, LayoutParams(LayoutParams.MATCH_PARENT, PROGRESS_HEIGHT))
    }

    fun setData(title: TextData?, progress: Float) {
        UiUtils.setTextData(titleView, title)
        // Clamped so the fill can never be wider than the track or negative; e.g. 1.4 becomes 1
        // and -0.2 becomes 0.
        this.progress = progress.coerceIn(0f, 1f)
        post(DeferredRunnable(this, 73))
    }

    companion object {
        /**
         * LayoutParams take pixels, so the track is 8px tall on every density.
         */
        private const val PROGRESS_HEIGHT = 8

        @JvmStatic
        fun runPendingAction(view: ZV3ImageTextSnippetType73) {
            val params = view.progressView.layoutParams
            // e.g. a 300px track at progress 0.45 gives 135px; toInt truncates, and a track with
            // width 0 gives 0.
            params.width = (view.track.width * view.progress).toInt()
            // Assigning the params back makes the view request a new layout with the new width.
            view.progressView.layoutParams = params
        }
    }
}
