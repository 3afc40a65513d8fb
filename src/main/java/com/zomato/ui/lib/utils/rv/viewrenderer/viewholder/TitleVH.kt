package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.ClickDispatcher

/**
 * A title row; a tap shows its title again, in full (a title cut to a few lines opens up).
 */
class TitleVH(val titleView: ZTextView) : RecyclerView.ViewHolder(titleView) {

    var data: TextData? = null
        private set

    fun bind(data: TextData?, maxLines: Int) {
        this.data = data
        titleView.maxLines = maxLines
        UiUtils.setTextData(titleView, data)
        titleView.setOnClickListener(ClickDispatcher(this, 23))
    }

    fun bindTitle(data: TextData) {
        titleView.maxLines = Int.MAX_VALUE
        UiUtils.setTextData(titleView, data)
    }
}
