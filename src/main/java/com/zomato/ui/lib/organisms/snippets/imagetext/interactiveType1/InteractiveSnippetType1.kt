package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1

import android.animation.ValueAnimator
import android.content.Context
import com.zomato.chatsdk.activities.fragments.DeferredRunnable
import android.view.View
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.library.zomato.ordering.menucart.rv.viewholders.ResultCallback
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.DispatchRunnable
import com.zomato.ui.atomiclib.utils.rv.helper.RvViewHolderBase
import com.zomato.ui.lib.organisms.snippets.calculation.SnippetClickListener

/**
 * An interactive snippet: its animation plays once it has loaded. Set with [setData], an animation that has not
 * played yet is shown and played once, on the next frame, and marked played on the data and the [interaction].
 */
class InteractiveSnippetType1(context: Context) : FrameLayout(context), RvViewHolderBase<InteractiveSnippetType1Data> {

    interface Interaction {
        fun interactiveSnippetType1UpdateAnimationPlayedFlag(played: Boolean)
    }

    var interaction: Interaction? = null

    var currentData: InteractiveSnippetType1Data? = null
        private set

    val animationView = LottieAnimationView(context).also { addView(it) }

    /** Plays the animation once from its start. */
    val controller: ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        addUpdateListener { animationView.progress = it.animatedValue as Float }
    }

    init {
        animationView.setOnClickListener(SnippetClickListener(this, 23))
    }

    /** A tap on the icon plays the animation again, on the next frame. */
    fun iconClicked() {
        animationView.visibility = View.VISIBLE
        controller.duration = animationView.composition?.duration?.toLong() ?: 0L
        post(DeferredRunnable(this, 20))
    }

    var lottieComposition: LottieComposition? = null
        set(value) {
            field = value
            value?.let {
                animationView.setComposition(it)
                animationView.playAnimation()
            }
        }

    fun setAnimation(animation: AnimationData?) {
        @Suppress("UNCHECKED_CAST")
        animation?.url?.let { LottieCompositionFactory.fromUrl(context, it).addListener(ResultCallback(this, 5) as LottieListener<LottieComposition>) }
    }

    override fun setData(data: InteractiveSnippetType1Data?) {
        currentData = data
        val url = data?.animationData?.url ?: return
        if (data.isAnimationPlayed()) {
            animationView.visibility = View.VISIBLE
            animationView.setAnimationFromUrl(url)
        } else {
            animationView.visibility = View.INVISIBLE
            post(DispatchRunnable(3, this, url))
        }
    }
}
