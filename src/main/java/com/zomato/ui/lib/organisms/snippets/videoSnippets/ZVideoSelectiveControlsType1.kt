package com.zomato.ui.lib.organisms.snippets.videoSnippets

import android.content.Context
import android.widget.LinearLayout
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.ClickDispatcher

/**
 * The area over a video that shows or hides its controls on a tap.
 */
class ZVideoSelectiveControlsType1(context: Context) : LinearLayout(context) {

    var controlsViewModel: VideoControlsViewModel? = null
        private set

    fun setControlsViewModel(viewModel: VideoControlsViewModel?) {
        controlsViewModel = viewModel
        setOnClickListener(ClickDispatcher(this, 12))
    }
}
