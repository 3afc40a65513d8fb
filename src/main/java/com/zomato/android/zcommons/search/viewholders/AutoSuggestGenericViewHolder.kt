package com.zomato.android.zcommons.search.viewholders

import android.animation.Animator
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.activities.ClickDispatchListener
import com.zomato.android.zcommons.search.renderers.AutoSuggestionGenericRenderer
import com.zomato.android.zcommons.utils.GlowTrackingUtils

/**
 * A suggestion row; a tap opens its link or runs its action through [listener]. A row may glow to
 * draw the eye; a tap while it glows is tracked.
 */
class AutoSuggestGenericViewHolder(container: FrameLayout, val listener: AutoSuggestListener?) : RecyclerView.ViewHolder(container) {

    val title = TextView(container.context)
    private val glowView = View(container.context).apply { visibility = View.GONE }

    var glowAnimator: Animator? = null

    /** When the row last started to glow; 0 while it never did. */
    var lastClickTime = 0L

    init {
        container.addView(title)
        container.addView(glowView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }

    fun bind(item: AutoSuggestionGenericRenderer.Data) {
        title.text = item.data.title?.text
        itemView.setOnClickListener(ClickDispatchListener(item.data.clickAction, 10, this, item))
        glowAnimator?.cancel()
        glowAnimator = null
        if (item.data.shouldGlow == true && GlowTrackingUtils.canShowGlow("as_page_cta")) {
            lastClickTime = System.currentTimeMillis()
            glowAnimator = GlowTrackingUtils.showGlow(glowView, GlowTrackingUtils.GLOW_REPEAT_COUNT, GlowTrackingUtils.GLOW_DURATION, "as_page_cta", title.text?.toString())
        } else {
            glowView.visibility = View.GONE
            lastClickTime = 0L
        }
    }
}
