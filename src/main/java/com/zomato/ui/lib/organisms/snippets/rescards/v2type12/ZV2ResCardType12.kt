/*
 * Shows a restaurant card as a background image under a title and a bottom container's text, all
 * stacked in a FrameLayout. setData(data) stores the card, hands its title and image to
 * setData(title, backgroundImage) and wires the bottom container's tap. The two-argument form
 * hides the image, clears the last Glide request and starts a new one into a CustomTarget kept in
 * backgroundTarget. The loaded drawable is passed, with the card, to a DispatchRunnable posted to
 * the view's queue.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type12

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.SnippetClickListener
import java.io.Serializable
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.DispatchRunnable

data class ZV2ResCardDataType12(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("bg_image") val backgroundImage: ImageData? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: BottomContainerData? = null,
) : Serializable

/**
 * A restaurant card over a background image that spans the screen's width and is cropped to the card's height.
 */
class ZV2ResCardType12(context: Context) : FrameLayout(context) {

    /**
     * It starts hidden and is hidden again on every bind, so it shows nothing while a new image
     * loads.
     */
    val backgroundImageView = ImageView(context).apply { visibility = View.GONE }
    private val titleView = ZTextView(context)
    private val bottomContainerView = ZTextView(context)

    interface Interaction {
        fun onZV2ResType12BottomContainerClicked(action: ActionItemData?)
    }

    var interaction: Interaction? = null
    /**
     * Kept so that the next bind can clear this request before starting its own.
     */
    private var backgroundTarget: CustomTarget<Drawable>? = null
    var currentData: ZV2ResCardDataType12? = null
        private set

    init {
        addView(backgroundImageView)
        addView(titleView)
        addView(bottomContainerView)
    }

    /** Shows [data]; a tap on its bottom container goes to [interaction] with the container's action. */
    fun setData(data: ZV2ResCardDataType12?) {
        currentData = data
        setData(data?.title, data?.backgroundImage)
        UiUtils.setTextData(bottomContainerView, data?.bottomContainer?.title)
        // With no bottom container, the listener is set to null, which removes any listener left
        // from an earlier card.
        bottomContainerView.setOnClickListener(data?.bottomContainer?.let { SnippetClickListener(7, this, it) })
    }

    fun setData(title: TextData?, backgroundImage: ImageData?) {
        UiUtils.setTextData(titleView, title)
        backgroundImageView.visibility = View.GONE
        // The earlier card's image, if still loading, is dropped.
        backgroundTarget?.let { Glide.with(context.applicationContext).clear(it) }
        // With no URL the method returns here, leaving the image hidden and no request running.
        val url = backgroundImage?.url ?: return
        backgroundTarget = Glide.with(context.applicationContext).load(url).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                post(DispatchRunnable(9, resource, this@ZV2ResCardType12))
            }

            // Glide calls this when the request is cleared, for example by the next bind. Swapping
            // in the placeholder stops the view from drawing a drawable that Glide may reuse.
            override fun onLoadCleared(placeholder: Drawable?) {
                backgroundImageView.setImageDrawable(placeholder)
            }
        })
    }
}
