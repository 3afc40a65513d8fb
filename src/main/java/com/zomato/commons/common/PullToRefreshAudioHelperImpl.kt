package com.zomato.commons.common

import android.media.AudioManager
import android.media.ToneGenerator
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Plays the short pull-to-refresh sound. The tone generator lives while its lifecycle owner is
 * started and is released when the owner stops.
 */
class PullToRefreshAudioHelperImpl : DefaultLifecycleObserver {

    private var toneGenerator: ToneGenerator? = null

    override fun onStart(owner: LifecycleOwner) {
        prepare()
    }

    override fun onStop(owner: LifecycleOwner) {
        release()
    }

    fun play() {
        val generator = toneGenerator ?: prepare() ?: return
        generator.startTone(ToneGenerator.TONE_PROP_BEEP, TONE_DURATION_MS)
    }

    private fun prepare(): ToneGenerator? {
        toneGenerator?.let { return it }
        return try {
            ToneGenerator(AudioManager.STREAM_NOTIFICATION, VOLUME).also { toneGenerator = it }
        } catch (e: RuntimeException) {
            // The audio system refuses a generator when it has none to spare.
            null
        }
    }

    private fun release() {
        toneGenerator?.release()
        toneGenerator = null
    }

    companion object {
        private const val VOLUME = 40
        private const val TONE_DURATION_MS = 120
    }
}
