/*
 * Horizontal row of animation, title and bottom button, in that child order, bound from
 * ZSavingSnippetDataType2. The full setData stores the data, hands title and animation to the
 * two-argument overload, then sets the button. The overload can also be called alone, and then it
 * touches neither data nor the button. A Lottie failure listener is registered once in init, and
 * the bottom button's click listener is built once around this view.
 */
package com.zomato.ui.lib.organisms.snippets.savings.type2

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieListener
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.menucart.rv.viewholders.ResultCallback
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type9.SnippetClickListener

data class ZSavingSnippetDataType2(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("animation") val animation: AnimationData? = null,
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null,
) : BaseTrackingData()

/**
 * A savings snippet: its title beside an animation, which goes when it cannot load, and a bottom
 * button whose taps go to [listener].
 */
class ZSavingSnippetType2(context: Context) : LinearLayout(context) {

    interface Listener {
        fun onZSavingSnippetType2BottomButtonClicked(clickAction: ActionItemData?)
    }

    var listener: Listener? = null
    var data: ZSavingSnippetDataType2? = null
        private set

    val animationView = LottieAnimationView(context)
    val title = ZTextView(context)
    val bottomButton = ZButton(context)

    init {
        @Suppress("UNCHECKED_CAST")
        animationView.setFailureListener(ResultCallback(this, 6) as LottieListener<Throwable>)
        addView(animationView)
        addView(title)
        addView(bottomButton)
        bottomButton.setOnClickListener(SnippetClickListener(this, 20))
    }

    fun setData(data: ZSavingSnippetDataType2?) {
        this.data = data
        setData(data?.title, data?.animation)
        ZButton.setButtonData(bottomButton, data?.bottomButton)
    }

    fun setData(titleData: TextData?, animation: AnimationData?) {
        title.text = titleData?.text
        // Worked case: a null animation or a null url hides the view and starts no load. A
        // non-null url shows the view and starts loading from that url.
        animationView.visibility = if (animation?.url == null) View.GONE else View.VISIBLE
        animation?.url?.let { animationView.setAnimationFromUrl(it) }
    }
}
