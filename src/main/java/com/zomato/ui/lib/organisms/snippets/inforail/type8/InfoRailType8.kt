/*
 * Shows an InfoRailType8Data title and makes the whole row one tap target. setData stores the
 * data. handleClick takes the view, reports a tracking click for its data, then hands its click
 * action to interaction. Both steps read the view's fields at call time, so they use the data of
 * the last setData.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type8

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

data class InfoRailType8Data(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
) : BaseTrackingData()

/**
 * A rail of info items; a tap on the rail is tracked and runs its click action through
 * [interaction].
 */
class InfoRailType8(context: Context) : LinearLayout(context) {

    interface Interaction {
        fun onInfoRailType8ItemClicked(clickAction: ActionItemData?)
    }

    var interaction: Interaction? = null
    var data: InfoRailType8Data? = null
        private set

    val titleView = ZTextView(context)

    init {
        addView(titleView)
        // Receives this view and a click-type constant, not the data, so a later setData needs no
        // new listener.
        setOnClickListener(SnippetClickListener(this, SnippetClickListener.CLICK_TYPE_TYPE_INFO_RAIL_8_ITEM_CLICKED))
    }

    fun setData(data: InfoRailType8Data?) {
        this.data = data
        UiUtils.setTextData(titleView, data?.title)
    }

    companion object {
        @JvmStatic
        fun handleClick(view: InfoRailType8) {
            AtomicLibInit.provider?.getTrackingProvider()?.trackClick(view.data)
            view.interaction?.onInfoRailType8ItemClicked(view.data?.clickAction)
        }
    }
}
