/*
 * Renders a title-only card from a Gson-mapped data class extending BaseTrackingData. The card
 * takes clicks through a listener set once in init with the tap-to-try constant. handleClick reads
 * the view's data at the moment it runs and reports it to the tracking provider reached through
 * AtomicLibInit. It then forwards the data's click action to interaction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type5

import android.content.Context
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.SnippetClickListener

data class ZV4ImageTextSnippetDataType5(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
) : BaseTrackingData()

/**
 * A "tap to try" card: a tap is tracked and runs its click action through [interaction].
 */
class ZV4ImageTextSnippetType5(context: Context) : LinearLayout(context) {

    interface Interaction {
        fun onV4ImageTextSnippetType5Clicked(clickAction: ActionItemData?)
    }

    var interaction: Interaction? = null
    var data: ZV4ImageTextSnippetDataType5? = null
        private set

    val titleView = ZTextView(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        setOnClickListener(SnippetClickListener(this, SnippetClickListener.CLICK_TYPE_TAP_TO_TRY))
    }

    fun setData(data: ZV4ImageTextSnippetDataType5?) {
        this.data = data
        UiUtils.setTextData(titleView, data?.title)
    }

    companion object {
        @JvmStatic
        fun handleClick(view: ZV4ImageTextSnippetType5) {
            // The safe calls skip tracking when no provider or tracking provider is registered;
            // tracking runs first, so the click is reported before the callback acts on it.
            AtomicLibInit.provider?.getTrackingProvider()?.trackClick(view.data)
            // With no interaction set nothing runs; with null data the callback still fires,
            // receiving a null action.
            view.interaction?.onV4ImageTextSnippetType5Clicked(view.data?.clickAction)
        }
    }
}
