/*
 * Maps a restaurant card's JSON into ZV2ResCardDataType11 and shows its title and subtitle stacked
 * vertically. setData must run first, because handleClick reads the stored data. handleClick
 * reports that data to the app-wide action handler for tracking, then passes the data and its
 * clickAction to interaction. The card's own click listener is a SnippetClickListener given the
 * card and the code 11.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type11

import android.content.Context
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.ActionHandler
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type9.SnippetClickListener

data class ZV2ResCardDataType11(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
) : BaseTrackingData()

/** A restaurant card; a tap is tracked and its click action goes to [interaction]. */
class ZV2ResCardType11(context: Context) : LinearLayout(context) {

    interface Interaction {
        fun onResCardType11Clicked(data: ZV2ResCardDataType11?, clickAction: ActionItemData?)
    }

    var interaction: Interaction? = null
    var data: ZV2ResCardDataType11? = null
        private set

    val titleView = ZTextView(context)
    val subtitleView = ZTextView(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(subtitleView)
        setOnClickListener(SnippetClickListener(this, 11))
    }

    fun setData(data: ZV2ResCardDataType11?) {
        this.data = data
        UiUtils.setTextData(titleView, data?.title)
        UiUtils.setTextData(subtitleView, data?.subtitle)
    }

    /**
     * Tracking runs before the callback, and it runs even when interaction is null. The handler
     * comes from AtomicLibInit.provider, which may be null. Before any setData, both the data and
     * its action are null.
     */
    fun handleClick() {
        ActionHandler.ActionHandlerUtils.trackClick(AtomicLibInit.provider?.actionHandler(), data)
        interaction?.onResCardType11Clicked(data, data?.clickAction)
    }
}
