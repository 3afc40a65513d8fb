package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type6

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.chatsdk.activities.fragments.DeferredRunnable
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.atomiclib.utils.rv.helper.RvViewHolderBase
import com.zomato.ui.lib.organisms.snippets.calculation.SnippetClickListener

/** A row of tags. */
data class ZTagLayout6Data(val tags: List<TagData>? = null)

/**
 * A single-line row of tags ([tagView]): the tags that do not fit its width are left out. A tap goes to
 * [interaction].
 */
class ZTagLayout6(context: Context) : FrameLayout(context), RvViewHolderBase<ZTagLayout6Data> {

    interface Interaction {
        fun onZTagLayout6Clicked(data: ZTagLayout6Data?)
    }

    var interaction: Interaction? = null
    var currentData: ZTagLayout6Data? = null
        private set
    val tagView = LinearLayout(context).also { addView(it) }

    override fun setData(data: ZTagLayout6Data?) {
        currentData = data
        tagView.removeAllViews()
        data?.tags?.forEach { tag -> tagView.addView(TextView(context).also { UiUtils.setTextData(it, tag.tagText) }) }
        tagView.setOnClickListener(SnippetClickListener(this, 26))
        tagView.post(DeferredRunnable(this, 22))
    }

    /** Shows the tags, in order, as long as they fit the row's width. */
    fun updateTags() {
        var used = 0
        for (i in 0 until tagView.childCount) {
            val tag = tagView.getChildAt(i)
            used += tag.width
            tag.visibility = if (used <= tagView.width) View.VISIBLE else View.GONE
        }
    }
}
