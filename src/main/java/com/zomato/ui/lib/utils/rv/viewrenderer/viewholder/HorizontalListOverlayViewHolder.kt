/*
 * Holds a horizontal RecyclerView in a FrameLayout, with a Lottie view stacked above it and an
 * optional button. setBGLayout replaces the button built from BGLayoutType3Data and routes its tap
 * through SnippetClickListener. The button is added last, so it is drawn over the list and the
 * overlay. setOverlayAnimation hides the overlay and, when the animation data has a URL, posts a
 * DispatchRunnable to the row's view.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.DispatchRunnable

/**
 * A horizontal list with an animation played over it once the row is on screen.
 */
class HorizontalListOverlayViewHolder(itemView: FrameLayout, val list: RecyclerView) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onBGActionButtonClicked(action: com.zomato.ui.atomiclib.data.action.ActionItemData?)
    }

    var interaction: Interaction? = null

    private var bgButton: View? = null

    val overlayAnimationView = LottieAnimationView(itemView.context).apply { visibility = View.GONE }

    init {
        itemView.addView(list, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        itemView.addView(overlayAnimationView)
    }

    /** Shows the button of the layout behind the list; a tap hands its action to [interaction]. */
    fun setBGLayout(data: com.zomato.ui.lib.organisms.snippets.models.BGLayoutType3Data?) {
        // The old button is removed first, so repeated calls do not leave an earlier button
        // behind.
        bgButton?.let { (itemView as FrameLayout).removeView(it) }
        bgButton = null
        val button = data?.getButtonData() ?: return
        (itemView as FrameLayout).addView(com.zomato.ui.atomiclib.atom.ZButton(itemView.context).apply {
            bgButton = this
            setButtonData(button)
            setOnClickListener(com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.SnippetClickListener(22, this@HorizontalListOverlayViewHolder, data))
        })
    }

    fun setOverlayAnimation(animationData: AnimationData?) {
        // The overlay is hidden on every call, and a missing URL leaves it hidden. Posting delays
        // the rest of the work until the view's message queue runs it.
        overlayAnimationView.visibility = View.GONE
        if (animationData?.url == null) return
        itemView.post(DispatchRunnable(11, this, animationData))
    }
}
