package com.zomato.ui.lib.organisms.snippets.video.baseViewModels

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.zomato.library.mediakit.photos.photos.listeners.MediaViewListener
import java.util.Locale

/**
 * The touch side of a video with all controls: a tap toggles the controls, a double tap asks to
 * seek. Touches are ignored while [touchDisabled] is set.
 */
class VideoAllControlsType1VM(context: Context) {

    interface Interaction {
        fun onControlsVisibilityChanged(visible: Boolean)

        fun onDoubleTap(x: Float)
    }

    var interaction: Interaction? = null

    var touchDisabled = false

    var controlsVisible = true
        private set

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            onVideoViewClicked()
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            interaction?.onDoubleTap(e.x)
            return true
        }
    })

    /** The media view told of seekbar and mute button changes. */
    var mediaViewListener: MediaViewListener? = null

    /** The playing position and length, in ms, and whether the video has sound. */
    var positionMs: Long = 0
    var durationMs: Long = 0
    var hasAudio: Boolean = false

    /** The time left, as "m:ss", shown by the seekbar. */
    @JvmField
    var seekbarTimeText: String? = null

    /** Visible with the controls once the length is known; else gone. */
    fun getSeekbarTimeVisibility(): Int = if (controlsVisible && durationMs > 0) View.VISIBLE else View.GONE

    fun getMuteButtonVisibility(): Int = if (controlsVisible && hasAudio) View.VISIBLE else View.GONE

    /** Recomputes the time left and tells the media view. */
    fun refreshSeekbarTime() {
        val leftSeconds = ((durationMs - positionMs).coerceAtLeast(0) + 999) / 1000
        seekbarTimeText = String.format(Locale.US, "%d:%02d", leftSeconds / 60, leftSeconds % 60)
        mediaViewListener?.updateSeekbarTime()
    }

    /** The player moved to [positionMs] of [durationMs]. */
    fun onProgress(positionMs: Long, durationMs: Long) {
        val oldTimeVisibility = getSeekbarTimeVisibility()
        this.positionMs = positionMs
        this.durationMs = durationMs
        refreshSeekbarTime()
        if (getSeekbarTimeVisibility() != oldTimeVisibility) mediaViewListener?.updateSeekbarTimeVisibility()
    }

    /** A tap on the video shows or hides its controls. */
    fun onVideoViewClicked() {
        controlsVisible = !controlsVisible
        interaction?.onControlsVisibilityChanged(controlsVisible)
        mediaViewListener?.updateSeekbarTimeVisibility()
        mediaViewListener?.updateMuteButtonVisibility()
    }

    fun isTouchDisabled(): Boolean = touchDisabled

    fun getGestureDetector(): GestureDetector? = gestureDetector
}
