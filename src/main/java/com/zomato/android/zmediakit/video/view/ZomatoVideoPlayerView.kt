package com.zomato.android.zmediakit.video.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.exoplayer2.Player
import com.library.zomato.jumbo2.ActionRunnable

/**
 * A video with a play button that is hidden while the video plays.
 */
class ZomatoVideoPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** The state of the player the view shows. */
    class ViewModel {
        var player: Player? = null

        fun isPlaying(): Boolean = player?.isPlaying == true
    }

    val viewModel = ViewModel()

    var playButton: View? = ImageView(context).also { addView(it) }

    /** Shows [player]; the play button hides as soon as it plays. */
    fun setPlayer(player: Player) {
        viewModel.player = player
        player.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (isPlaying) post(ActionRunnable(this@ZomatoVideoPlayerView, 27)) else playButton?.visibility = View.VISIBLE
            }
        })
    }
}
