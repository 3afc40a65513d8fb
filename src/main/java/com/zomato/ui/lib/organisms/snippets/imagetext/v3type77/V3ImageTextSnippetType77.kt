/*
 * Shows a title above a button taken from bottom_container.right_container.button, bound from a
 * Gson-mapped data class extending BaseTrackingData. setData stores the data and fills the title
 * and button. It then dims the button to half opacity when its isActionDisabled flag is 1. The
 * button's click listener is set once in init from this view and the type-77 click constant.
 * hapticView and disabledAnimationView both resolve to the button.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type77

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.SnippetClickListener
import java.io.Serializable

/**
 * Holds the button found under the JSON key button inside right_container.
 */
data class V3ImageTextType77RightContainer(
    @Expose @SerializedName("button") val buttonData: ButtonData? = null,
) : Serializable

/**
 * The nesting level between the data and the button; null when bottom_container has no
 * right_container.
 */
data class V3ImageTextType77BottomContainer(
    @Expose @SerializedName("right_container") val rightContainer: V3ImageTextType77RightContainer? = null,
) : Serializable

data class V3ImageTextSnippetDataType77(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: V3ImageTextType77BottomContainer? = null,
) : BaseTrackingData()

/**
 * A card with a button at its bottom right; a tap vibrates, and runs the button's action unless it
 * is disabled, when the button shakes instead.
 */
class V3ImageTextSnippetType77(context: Context) : LinearLayout(context) {

    interface Interaction {
        fun onV3ImageTextSnippetType77ButtonClicked(clickAction: ActionItemData?)
    }

    var interaction: Interaction? = null
    var data: V3ImageTextSnippetDataType77? = null
        private set

    val titleView = ZTextView(context)
    val buttonView = ZButton(context)

    /** The view that gives the haptic feedback of a tap. */
    val hapticView: View? get() = buttonView

    /** The view that shakes when a disabled button is tapped. */
    val disabledAnimationView: View? get() = buttonView

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(buttonView)
        buttonView.setOnClickListener(SnippetClickListener(this, SnippetClickListener.CLICK_TYPE_TYPE_77_SNIPPET_CLICKED))
    }

    fun setData(data: V3ImageTextSnippetDataType77?) {
        this.data = data
        UiUtils.setTextData(titleView, data?.title)
        // A null anywhere along the chain gives a null button, e.g. data that lacks
        // bottom_container.
        val button = data?.bottomContainer?.rightContainer?.buttonData
        ZButton.setButtonData(buttonView, button)
        // Only the exact value 1 dims the button: 1 gives alpha 0.5, while 0, any other value or a
        // null button give 1. Alpha is set on every bind, so rebinding enabled data after disabled
        // data restores full opacity.
        buttonView.alpha = if (button?.isActionDisabled == 1) DISABLED_ALPHA else 1f
    }

    private companion object {
        const val DISABLED_ALPHA = 0.5f
    }
}
