/*
 * Builds a horizontal row of a Lottie animation, a placeholder text, a trailing icon and a right
 * container holding an image, then fills it from SearchBarData in setData. setData can run again
 * on the same view, so every part it hides is shown again when later data brings it back.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.application.zomato.appicon.ClickActionDispatcher
import com.library.zomato.ordering.menucart.rv.viewholders.ResultCallback
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.setIconData
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.utils.loadImage

/**
 * Search bar: an animation, placeholder text, a trailing icon and a tappable right container with an image.
 */
class VSearchBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Owner's hook for taps on the right container; it receives the click action.
     */
    interface Interaction {
        fun onRightContainerClicked(clickAction: ActionItemData?)
    }

    var interaction: Interaction? = null

    /** Hears the text searched for. */
    interface SearchListener {
        fun onTextChanged(text: String)
    }

    var searchListener: SearchListener? = null

    /**
     * The children are created with the view and left public, so an owner can style them before or
     * after setData.
     */
    val placeholderView = ZTextView(context)
    val trailingIconView = StaticIconView(context)
    val rightContainer = FrameLayout(context)
    val rightImageView = ImageView(context)
    val lottieAnimationView = LottieAnimationView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(lottieAnimationView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // Zero width with weight 1 gives the placeholder all leftover width, which pushes the icon
        // and right container to the end.
        addView(placeholderView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(trailingIconView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        rightContainer.addView(rightImageView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        addView(rightContainer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setData(data: SearchBarData?) {
        placeholderView.text = data?.placeholder?.text
        trailingIconView.setIconData(ZIconData.fromIconData(data?.trailingIconData))
        val animationUrl = data?.animationData?.url
        // GONE rather than INVISIBLE, so a bar without an animation gives that space to the
        // placeholder.
        lottieAnimationView.visibility = if (animationUrl == null) View.GONE else View.VISIBLE
        if (animationUrl != null) {
            // A missing repeat count becomes 0, which in Lottie plays the animation once.
            lottieAnimationView.repeatCount = data.animationData.repeatCount ?: 0
            lottieAnimationView.playAnimation()
            // The composition is fetched from the URL in the background, and its result goes to a
            // callback built with this view.
            @Suppress("UNCHECKED_CAST")
            LottieCompositionFactory.fromUrl(context, animationUrl).addListener(ResultCallback(this, 3) as LottieListener<LottieComposition>)
        }
        val rightContainerData = data?.rightContainerData
        // Without right container data, the container is hidden and its old click listener is
        // dropped, so a bar filled again keeps no tap from earlier data.
        if (rightContainerData == null) {
            rightContainer.visibility = View.GONE
            rightContainer.setOnClickListener(null)
            return
        }
        rightContainer.visibility = View.VISIBLE
        rightImageView.loadImage(rightContainerData.rightImage)
        // Each call builds a new click listener around this data and this view.
        rightContainer.setOnClickListener(ClickActionDispatcher(rightContainerData, 24, this, rightContainerData))
    }
}
