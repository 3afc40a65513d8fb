package com.zomato.ui.lib.organisms.snippets.rescards.v2type12

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.DispatchRunnable

/**
 * A restaurant card over a background image that spans the screen's width and is cropped to the card's height.
 */
class ZV2ResCardType12(context: Context) : FrameLayout(context) {

    val backgroundImageView = ImageView(context).apply { visibility = View.GONE }
    private val titleView = ZTextView(context)

    init {
        addView(backgroundImageView)
        addView(titleView)
    }

    fun setData(title: TextData?, backgroundImage: ImageData?) {
        UiUtils.setTextData(titleView, title)
        backgroundImageView.visibility = View.GONE
        val url = backgroundImage?.url ?: return
        Glide.with(context.applicationContext).load(url).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                post(DispatchRunnable(9, resource, this@ZV2ResCardType12))
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                backgroundImageView.setImageDrawable(placeholder)
            }
        })
    }
}
