/*
 * Runs a hold-to-record pill. A long press calls startRecording, which sets recordingStarted,
 * notes the start time, asks recordInteraction to start, tracks the start if allowed and schedules
 * maxDurationReached. That runnable stops the recording only while recordingStarted is still true,
 * so if the flag is cleared before it fires, it does nothing. Each new start and each detach
 * removes the scheduled stop, and startRecording posts only after removing one, so at most one is
 * pending.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v2.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import com.application.zomato.npsreview.view.MultiTouchListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData

/**
 * Hold-to-record pill for audio delivery instructions. A long press starts a recording, which
 * stops by itself after [maxRecordDuration] unless the pill is released first; the release is
 * handled by the pill's touch listener.
 */
class LocationAudioPillView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : TextView(context, attrs, defStyleAttr) {

    interface Listener {
        fun onAudioPillCancelled(recordErrorAction: ActionItemData?)

        fun onRecordingStopped()
    }

    interface RecordInteraction {
        fun startRecording()

        fun stopRecording()
    }

    interface AudioTracker {
        fun isTrackingEnabled(): Boolean

        fun trackEvent(event: String)
    }

    var listener: Listener? = null
    var recordInteraction: RecordInteraction? = null
    var audioTracker: AudioTracker? = null

    var locationAudioData: LocationAudioData? = null
        private set

    var isPressedDown = false
    var recordingStarted = false
    /**
     * Wall-clock start time in ms set by startRecording; it is 0 until the first recording.
     */
    var pressStartTime = 0L

    /**
     * A recording held for at most this long (ms) counts as cancelled.
     */
    var minRecordDuration = 1000L

    /**
     * Delay in ms before maxDurationReached runs, read on each startRecording; 60_000 is one
     * minute. Changing it does not move a stop that is already scheduled.
     */
    var maxRecordDuration = 60_000L

    private val maxDurationReached = Runnable {
        // The flag is cleared before the calls, so the stop and onRecordingStopped happen at most
        // once per start.
        if (recordingStarted) {
            recordingStarted = false
            recordInteraction?.stopRecording()
            listener?.onRecordingStopped()
        }
    }

    init {
        gravity = Gravity.CENTER
        // Returning true consumes the long press, so no click fires on the release.
        setOnLongClickListener {
            startRecording()
            true
        }
        setOnTouchListener(MultiTouchListener(this, 14))
    }

    /**
     * Stores the data and shows the title only; it leaves the recording state alone.
     */
    fun setData(data: LocationAudioData?) {
        locationAudioData = data
        text = data?.title?.text
    }

    fun startRecording() {
        recordingStarted = true
        pressStartTime = System.currentTimeMillis()
        recordInteraction?.startRecording()
        // Runs only when a tracker is set and reports itself enabled.
        audioTracker?.takeIf { it.isTrackingEnabled() }?.trackEvent("record_started")
        // Drops a stop left from an earlier start, so a restart gets the full delay: with 60_000
        // and a restart 50_000 ms in, the old stop would otherwise end the new recording after
        // 10_000 ms.
        removeCallbacks(maxDurationReached)
        postDelayed(maxDurationReached, maxRecordDuration)
    }

    fun cancelScheduledActions() {
        removeCallbacks(maxDurationReached)
    }

    /**
     * Removes the pending stop so it cannot run after detach; recordingStarted is left as it is.
     */
    override fun onDetachedFromWindow() {
        cancelScheduledActions()
        super.onDetachedFromWindow()
    }
}
