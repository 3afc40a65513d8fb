package com.zomato.dining.resPageV2

import com.google.android.exoplayer2.Player

/** The header's video: it plays while the header is in view and pauses once the header has scrolled away. */
class ResPageHeaderVideoVM(val player: Player) {

    fun playVideo() {
        if (!player.isPlaying) player.play()
    }

    fun pauseVideo() {
        if (player.isPlaying) player.pause()
    }
}
