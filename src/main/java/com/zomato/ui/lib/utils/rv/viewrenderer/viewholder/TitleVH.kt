package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import com.library.zomato.ordering.menucart.viewmodels.DispatchingObserver
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.ClickDispatcher

/**
 * A title row; a tap shows its title again, in full (a title cut to a few lines opens up).
 */
class TitleVH(val root: LinearLayout, val titleView: ZTextView, val seeAllTV: TextView) : RecyclerView.ViewHolder(root) {

    constructor(titleView: ZTextView) : this(LinearLayout(titleView.context), titleView, ZTextView(titleView.context))

    /** How "see all" comes and goes. */
    val transition = AutoTransition()

    init {
        if (titleView.parent == null) root.addView(titleView, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        if (seeAllTV.parent == null) root.addView(seeAllTV)
    }

    /** Hides "see all" while [hiddenLD] is true. */
    fun bindSeeAll(owner: LifecycleOwner, hiddenLD: LiveData<Boolean?>) = hiddenLD.observe(owner, DispatchingObserver(this, 26))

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
