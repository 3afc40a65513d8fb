package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

/** The size, in px, that a video is drawn at. */
interface VideoViewportProvider {
    fun getViewportHeight(): Int

    fun getViewportWidth(): Int
}
