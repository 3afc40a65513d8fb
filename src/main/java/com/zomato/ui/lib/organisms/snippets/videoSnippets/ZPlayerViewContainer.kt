/*
 * Wraps one SurfaceView for an ExoPlayer to render into; attach hands that surface to the player
 * at any time after construction.
 */
package com.zomato.ui.lib.organisms.snippets.videoSnippets

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView
import android.widget.FrameLayout
import com.google.android.exoplayer2.ExoPlayer

/**
 * The surface a video player draws into.
 */
class ZPlayerViewContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val surfaceView = SurfaceView(context)

    init {
        // MATCH_PARENT makes the surface fill the container.
        addView(surfaceView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun attach(player: ExoPlayer) {
        player.setVideoSurfaceView(surfaceView)
    }
}
