/*
 * Binds a tag's text into one TextView and later gives that view a rounded, coloured background.
 * setData stores the data, sets the text and the click listener, then posts a runnable built from
 * this view. runPendingAction reads the stored tag colour and the tag view's height, so it needs
 * currentData set and layout done.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.widget.FrameLayout
import android.widget.TextView
import com.zomato.chatsdk.activities.fragments.DeferredRunnable
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvViewHolderBase
import com.zomato.ui.lib.organisms.snippets.calculation.SnippetClickListener

/** A tag and the list item it belongs to. */
data class ZTagLayout5Data(val tagData: TagData? = null, val rvItemData: UniversalRvData? = null)

/**
 * A pill-shaped tag; a tap goes to [interaction].
 */
class ZTagLayout5(context: Context) : FrameLayout(context), RvViewHolderBase<ZTagLayout5Data> {

    interface Interaction {
        fun onZTagLayout5Clicked(data: ZTagLayout5Data?)
    }

    var interaction: Interaction? = null
    var currentData: ZTagLayout5Data? = null
        private set
    val tagView = TextView(context).also { addView(it) }

    override fun setData(data: ZTagLayout5Data?) {
        currentData = data
        UiUtils.setTextData(tagView, data?.tagData?.tagText)
        // A new listener is set on every bind, replacing the previous one.
        setOnClickListener(SnippetClickListener(this, 25))
        post(DeferredRunnable(this, 21))
    }

    companion object {
        /** Once laid out, the tag's ends are rounded to half its height, in its colour. */
        @JvmStatic
        fun runPendingAction(view: ZTagLayout5) {
            view.tagView.background = GradientDrawable().apply {
                // Half the height gives fully round ends: a 48 px tall tag gets a 24 px radius,
                // while at height 0, before layout, the corners stay square.
                cornerRadius = view.tagView.height / 2f
                // With no colour data, the fallback 0 is a fully transparent ARGB colour.
                setColor(UiUtils.getColorFromData(view.context, view.currentData?.tagData?.tagColorData) ?: 0)
            }
        }
    }
}
