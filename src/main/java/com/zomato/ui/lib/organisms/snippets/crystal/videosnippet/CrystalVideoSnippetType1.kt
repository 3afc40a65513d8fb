package com.zomato.ui.lib.organisms.snippets.crystal.videosnippet

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.camera.core.impl.utils.futures.DispatchRunnable

/**
 * Video snippet of the order tracking page; while it plays, [progressUpdateRunnable] runs every
 * [UPDATE_PLAYBACK_INFO_DELAY] ms to show the playback progress.
 */
class CrystalVideoSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    companion object {
        /** Stops the progress loop and lets go of what it shows the progress with. */
        @JvmStatic
        fun release(snippet: CrystalVideoSnippetType1) {
            snippet.stopProgressUpdates()
            snippet.progressUpdateRunnable = null
        }
    }

    @Suppress("PropertyName")
    val UPDATE_PLAYBACK_INFO_DELAY = 1000L

    val videoProgressHandler = Handler(Looper.getMainLooper())

    var progressUpdateRunnable: Runnable? = null

    private val progressLoop = DispatchRunnable(this, 6)

    fun startProgressUpdates() {
        videoProgressHandler.removeCallbacks(progressLoop)
        videoProgressHandler.post(progressLoop)
    }

    fun stopProgressUpdates() {
        videoProgressHandler.removeCallbacks(progressLoop)
    }

    override fun onDetachedFromWindow() {
        stopProgressUpdates()
        super.onDetachedFromWindow()
    }
}
