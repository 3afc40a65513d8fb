/*
 * Stacks a title and a button label in a vertical LinearLayout. The whole snippet gets a
 * SnippetClickListener in init, while the button's own listener is set on each bind from its click
 * action. setData sets the title, then the button, and last posts a DeferredRunnable to the view's
 * message queue, so that work runs after setData returns rather than inside it. runPendingAction
 * copies the title's laid-out width onto the button's minimum width.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type35

import android.content.Context
import com.zomato.chatsdk.activities.fragments.DeferredRunnable
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.reviewsFeed.ReviewFeedClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.SnippetClickListener

data class V3ImageTextSnippetDataType35(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("button") val button: ButtonData? = null,
) : BaseTrackingData()

/**
 * An image-text v3 snippet of type 35: a title, and a button whose action goes to [listener]; a tap
 * on the snippet hands its data to [interaction].
 */
class V3ImageTextSnippetType35(context: Context) : LinearLayout(context) {

    interface Interaction {
        fun onV3ImageTextSnippetType35Clicked(data: V3ImageTextSnippetDataType35?)
    }

    interface Listener {
        fun onV3ImageTextSnippetType35ButtonClicked(action: ActionItemData)
    }

    var listener: Listener? = null
    var interaction: Interaction? = null
    var data: V3ImageTextSnippetDataType35? = null
        private set

    val titleView = TextView(context)
    val buttonView = TextView(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(buttonView)
        setOnClickListener(SnippetClickListener(this, SnippetClickListener.CLICK_TYPE_SNIPPET_TYPE_35_CLICKED))
    }

    fun setData(data: V3ImageTextSnippetDataType35?) {
        this.data = data
        UiUtils.setTextData(titleView, data?.title)
        setButton(data?.button)
        post(DeferredRunnable(this, 28))
    }

    fun setButton(button: ButtonData?) {
        buttonView.text = button?.text
        // With no click action, the button's listener is set to null, so a rebind does not keep an
        // older button's action.
        buttonView.setOnClickListener(button?.clickAction?.let { ReviewFeedClickListener(24, this, it) })
    }

    companion object {
        /** Once laid out, the button is at least as wide as the title above it. */
        @JvmStatic
        fun runPendingAction(view: V3ImageTextSnippetType35) {
            // titleView.width is 0 until the title has been laid out, so an earlier call sets no
            // minimum; a title 240 px wide makes the button at least 240 px wide.
            view.buttonView.minWidth = view.titleView.width
        }
    }
}
