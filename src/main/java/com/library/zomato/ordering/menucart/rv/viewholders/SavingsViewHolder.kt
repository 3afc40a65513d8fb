/*
 * Builds a savings row entirely in code. The holder creates its title, Lottie view and two
 * buttons, stacks them vertically in the given LinearLayout, and attaches all listeners once in
 * init. bind then only copies text, button data and the animation URL into those views. It keeps
 * the data in [savingsData], which can be read from outside but is set only through bind.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieListener
import com.library.zomato.ordering.menucart.rv.data.SavingsData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * A savings snippet's row: title, animation (hidden when it cannot load) and two buttons; the taps go to
 * [interaction].
 */
class SavingsViewHolder(root: LinearLayout, val interaction: Interaction?) : RecyclerView.ViewHolder(root) {

    interface Interaction {
        fun onRightButtonClicked(button: ButtonData?, loaderSourceId: String?)

        fun onBottomButton2Clicked(button: ButtonData?)

        fun onSuffixIconClicked(action: ActionItemData?, loaderSourceId: String?)

        fun onItemClicked(action: ActionItemData?, loaderSourceId: String?)
    }

    val title = ZTextView(root.context)
    val animationView = LottieAnimationView(root.context)
    val rightButton = ZButton(root.context)
    val bottomButton2 = ZButton(root.context)
    var savingsData: SavingsData? = null
        private set

    init {
        root.orientation = LinearLayout.VERTICAL
        // Views are added in this order, so they appear top to bottom: animation, title, right
        // button, second bottom button.
        listOf(animationView, title, rightButton, bottomButton2).forEach { root.addView(it) }
        // Each clickable view gets its own listener tied to this holder, told apart by the integer
        // passed in. The root gets one as well, so a tap outside the buttons also has a handler.
        rightButton.setOnClickListener(SavingsClickListener(this, 0))
        bottomButton2.setOnClickListener(SavingsClickListener(this, 1))
        root.setOnClickListener(SavingsClickListener(this, 2))
        // Registered once here, this failure listener covers every load that a later bind starts.
        @Suppress("UNCHECKED_CAST")
        animationView.setFailureListener(ResultCallback(this, 0) as LottieListener<Throwable>)
    }

    fun bind(data: SavingsData) {
        savingsData = data
        title.text = data.titleData?.text
        ZButton.setButtonData(rightButton, data.rightButtonData)
        ZButton.setButtonData(bottomButton2, data.bottomButton2Data)
        val url = data.animationData?.url
        // A null URL hides the view with GONE, so it takes no space, and no load starts. Any URL
        // makes the view VISIBLE again, which a recycled holder needs if it was hidden before, and
        // then loads the animation.
        animationView.visibility = if (url == null) View.GONE else View.VISIBLE
        url?.let { animationView.setAnimationFromUrl(it) }
    }
}
