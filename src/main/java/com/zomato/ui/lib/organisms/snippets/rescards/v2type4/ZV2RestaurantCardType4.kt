/*
 * Builds a vertical card of three text views and binds it from one of two data shapes. setData
 * fills the title, bottom container and trailing block from ZV2RestaurantCardData4 and keeps that
 * data in cardData. setRightBlockData reuses the title and trailing views for a
 * V2RestaurantCardDataType4 and leaves the bottom container and cardData as the last setData left
 * them. Each bind replaces the click listeners it touches, so the latest bind decides what a tap
 * carries.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type4

import android.content.Context
import android.widget.LinearLayout
import com.application.zomato.activities.ClickDispatchListener
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ZTrailingBlockData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.SnippetClickListener
import java.io.Serializable

/** A restaurant card with a bottom container and a trailing block. */
class ZV2RestaurantCardData4(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: BlockContainerData? = null,
    @Expose @SerializedName("trailing_block") val trailingBlock: ZTrailingBlockData? = null,
) : UniversalRvData, Serializable

/**
 * Shows a [ZV2RestaurantCardData4]; taps on the bottom container and the trailing block go to [listener].
 */
class ZV2RestaurantCardType4(context: Context) : LinearLayout(context) {

    /**
     * This class holds an implementation in listener but never calls these methods directly.
     */
    interface ClickListener {
        fun onBottomContainerClicked(action: ActionItemData)

        fun onTrailingBlockClicked(action: ActionItemData)

        fun onRightBlockClicked(action: ActionItemData)
    }

    var listener: ClickListener? = null
    var cardData: ZV2RestaurantCardData4? = null

    val titleView = ZTextView(context)
    val bottomContainerView = ZTextView(context)
    val trailingBlockView = ZTextView(context)

    /**
     * Child order fixes the vertical order on screen: title, then bottom container, then trailing
     * block.
     */
    init {
        orientation = VERTICAL
        addView(titleView)
        addView(bottomContainerView)
        addView(trailingBlockView)
    }

    /** Shows a card with a right block in place of the trailing one; a tap on it runs its action. */
    fun setRightBlockData(data: V2RestaurantCardDataType4) {
        titleView.text = data.title?.text
        trailingBlockView.text = data.rightBlock?.text
        // When the right block or its action is null, let yields null and the trailing view's
        // listener is cleared, so the view does not keep the action of an earlier bind.
        trailingBlockView.setOnClickListener(data.rightBlock?.clickAction?.let { ClickDispatchListener(data, 24, this, it) })
    }

    fun setData(data: ZV2RestaurantCardData4?) {
        cardData = data
        titleView.text = data?.title?.text
        bottomContainerView.text = data?.bottomContainer?.title?.text
        // Same null rule: no container or no action clears the listener. This listener is built
        // from the action alone, not from the whole container.
        bottomContainerView.setOnClickListener(data?.bottomContainer?.clickAction?.let { SnippetClickListener(4, this, it) })
        trailingBlockView.text = data?.trailingBlock?.title?.text
        // Unlike the container's, this listener is built from the whole trailing block, so it is
        // set whenever the block exists, even if its title is null.
        trailingBlockView.setOnClickListener(data?.trailingBlock?.let { SnippetClickListener(5, it, this) })
    }
}
