package com.zomato.ui.lib.organisms.snippets.savings.type2

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieListener
import com.library.zomato.ordering.menucart.rv.viewholders.ResultCallback
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * A savings snippet: its title beside an animation, which goes when it cannot load.
 */
class ZSavingSnippetType2(context: Context) : LinearLayout(context) {

    val animationView = LottieAnimationView(context)
    val title = ZTextView(context)

    init {
        @Suppress("UNCHECKED_CAST")
        animationView.setFailureListener(ResultCallback(this, 6) as LottieListener<Throwable>)
        addView(animationView)
        addView(title)
    }

    fun setData(titleData: TextData?, animation: AnimationData?) {
        title.text = titleData?.text
        animationView.visibility = if (animation?.url == null) View.GONE else View.VISIBLE
        animation?.url?.let { animationView.setAnimationFromUrl(it) }
    }
}
