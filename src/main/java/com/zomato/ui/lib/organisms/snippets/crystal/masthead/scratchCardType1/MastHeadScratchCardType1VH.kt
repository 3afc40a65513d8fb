/*
 * Scratch-card view holder in which a reward text sits under a full-size cover, and scratching
 * fades the cover out and reveals the reward once per bind. bind resets all of this, so a recycled
 * holder shows a fresh, unscratched card.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.masthead.scratchCardType1

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.gamification.handcricket.gameplay.DispatchRunnable

/**
 * A masthead scratch card: a tap scratches the cover off and shows the reward under it.
 */
class MastHeadScratchCardType1VH(itemView: FrameLayout) : RecyclerView.ViewHolder(itemView) {

    companion object {
        @JvmStatic
        fun handleScratch(viewHolder: MastHeadScratchCardType1VH) {
            // Repeated taps during or after the fade are ignored until bind clears the flag.
            if (viewHolder.isScratched) return
            viewHolder.isScratched = true
            viewHolder.coverView.animate().alpha(0f).withEndAction { viewHolder.coverView.visibility = View.GONE }.start()
            viewHolder.rewardView.visibility = View.VISIBLE
        }
    }

    val rewardView = TextView(itemView.context).apply { visibility = View.INVISIBLE }
    val coverView = View(itemView.context)
    var isScratched = false
        private set

    init {
        itemView.addView(rewardView)
        itemView.addView(coverView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        coverView.setOnClickListener { itemView.post(DispatchRunnable(this, 18)) }
    }

    fun bind(reward: CharSequence?) {
        isScratched = false
        // Cancelling first stops a fade left over from the previous item from hiding the new
        // cover, because a cancelled animation skips its end action.
        coverView.animate().cancel()
        coverView.alpha = 1f
        coverView.visibility = View.VISIBLE
        rewardView.visibility = View.INVISIBLE
        rewardView.text = reward
    }
}
