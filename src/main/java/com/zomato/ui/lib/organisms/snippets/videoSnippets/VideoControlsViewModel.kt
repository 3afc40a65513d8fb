/*
 * Holds playback and controls visibility as LiveData; the controls start visible.
 */
package com.zomato.ui.lib.organisms.snippets.videoSnippets



import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.exoplayer2.Player

/**
 * A video's controls: play or pause [player], and show or hide the controls.
 */
class VideoControlsViewModel(private val player: Player?) {

    /**
     * The player's playWhenReady is read only here.
     */
    private val _isPlaying = MutableLiveData(player?.playWhenReady == true)
    val isPlaying: LiveData<Boolean> = _isPlaying

    private val _controlsVisible = MutableLiveData(true)
    val controlsVisible: LiveData<Boolean> = _controlsVisible

    fun togglePlayback() {
        // A null value counts as paused, so the first toggle plays; a null player still flips the
        // LiveData, and setting value must happen on the main thread.
        val play = _isPlaying.value != true
        player?.playWhenReady = play
        _isPlaying.value = play
    }

    fun toggleControls() {
        _controlsVisible.value = _controlsVisible.value != true
    }
}
