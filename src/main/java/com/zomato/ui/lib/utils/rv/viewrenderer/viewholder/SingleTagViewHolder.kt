/*
 * Binds one TagData to a ZTextView and shows the tag text. When clickAction exists, a
 * SnippetClickListener built with the holder and that action is attached.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.SnippetClickListener

/**
 * One tag of a list; a tap hands the tag's action to [listener].
 */
class SingleTagViewHolder(val tagView: ZTextView, val listener: SelectedSingleTagHandler?) : RecyclerView.ViewHolder(tagView) {

    fun interface SelectedSingleTagHandler {
        fun onSingleTagItemClicked(action: ActionItemData)
    }

    fun bind(data: TagData) {
        tagView.text = data.tagText?.text
        // A null clickAction passes null, which removes any listener set by an earlier bind.
        tagView.setOnClickListener(data.clickAction?.let { SnippetClickListener(16, this, it) })
    }
}
