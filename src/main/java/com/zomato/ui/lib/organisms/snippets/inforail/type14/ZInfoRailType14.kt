/*
 * Stacks a title above a bottom text view, both bound by setData from ZInfoRailType14Data. setData
 * keeps that data in currentData. The bottom view's click listener is built once in init from a
 * constant, the constructor's listener (which may be null) and this view.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type14

import android.content.Context
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.SnippetClickListener
import java.io.Serializable

data class ZInfoRailType14Data(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("bottom_title") val bottomTitle: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
) : Serializable

/** An info rail with a bottom container; a tap on the container goes to [listener] with the rail's data. */
class ZInfoRailType14(context: Context, private val listener: Listener?) : LinearLayout(context) {

    interface Listener {
        fun onZInfoRailType14BottomContainerClicked(data: ZInfoRailType14Data?)
    }

    var currentData: ZInfoRailType14Data? = null
        private set

    private val titleView = ZTextView(context)
    private val bottomContainer = ZTextView(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(bottomContainer)
        // Built only once, and listener is a private val, so later setData calls neither rebuild
        // this listener nor change its target.
        bottomContainer.setOnClickListener(SnippetClickListener(3, listener, this))
    }

    /**
     * Replaces currentData before binding; null data passes null to both binders.
     */
    fun setData(data: ZInfoRailType14Data?) {
        currentData = data
        UiUtils.setTextData(titleView, data?.title)
        UiUtils.setTextData(bottomContainer, data?.bottomTitle)
    }
}
