/*
 * Holds a VideoControlsViewModel on a text view; each set installs a new ClickDispatcher built
 * from this view, even when the model is null.
 */
package com.zomato.ui.lib.organisms.snippets.videoSnippets

import android.content.Context
import android.view.View
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.ClickDispatcher

/**
 * A video's play/pause button.
 */
class VideoControlsSnippet(context: Context) : ZTextView(context) {

    var controlsViewModel: VideoControlsViewModel? = null
        private set

    fun setControlsViewModel(viewModel: VideoControlsViewModel?) {
        controlsViewModel = viewModel
        setOnClickListener(ClickDispatcher(this, 11))
    }
}
