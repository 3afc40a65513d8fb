package com.zomato.ui.atomiclib.utils.video.toro.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.zomato.dining.zomatoPayV3.statusPage.StatusActionRunnable

/**
 * RecyclerView that plays the video of its first well-visible player item and pauses the others,
 * re-checked whenever scrolling settles.
 */
class Container @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /** A view holder that plays video. */
    interface Player {
        fun isPlaying(): Boolean

        fun play()

        fun pause()
    }

    private val visibleRect = Rect()

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == SCROLL_STATE_IDLE) post(StatusActionRunnable(this, 21))
    }

    /**
     * Plays the first player whose view is at least [PLAY_THRESHOLD] visible and pauses the rest.
     */
    fun updatePlayback() {
        var chosen: Player? = null
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val player = getChildViewHolder(child) as? Player ?: continue
            val shown = child.height > 0 && child.getLocalVisibleRect(visibleRect) &&
                visibleRect.height() >= child.height * PLAY_THRESHOLD
            if (chosen == null && shown) {
                chosen = player
                if (!player.isPlaying()) player.play()
            } else if (player.isPlaying()) {
                player.pause()
            }
        }
    }

    companion object {
        const val PLAY_THRESHOLD = 0.75f
    }
}
