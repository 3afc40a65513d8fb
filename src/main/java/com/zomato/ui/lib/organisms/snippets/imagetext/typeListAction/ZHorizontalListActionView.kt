/*
 * Renders an optional title and forwards taps: setData stores the HorizontalListActionData and
 * writes its title text into the single TextView child, and the view's click listener hands
 * whatever data is current to the registered Interaction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class HorizontalListActionData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
) : Serializable

/**
 * The action item at the end of a horizontal list ("see all" and the like): shows its title and
 * reports a tap to [interaction].
 */
class ZHorizontalListActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onHorizontalListActionClicked(data: HorizontalListActionData?)
    }

    var interaction: Interaction? = null

    var currentData: HorizontalListActionData? = null
        private set

    val titleView = TextView(context)

    init {
        addView(titleView)
        // The lambda reads interaction and currentData only when a tap happens, so later setData
        // calls or a new interaction take effect without registering again; with no interaction
        // set, the tap is dropped.
        setOnClickListener { interaction?.onHorizontalListActionClicked(currentData) }
    }

    fun setData(data: HorizontalListActionData?) {
        currentData = data
        titleView.text = data?.title?.text
    }
}
