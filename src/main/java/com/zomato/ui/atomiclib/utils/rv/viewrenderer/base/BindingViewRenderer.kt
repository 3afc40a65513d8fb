package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.BindingViewHolder
import com.zomato.ui.atomiclib.utils.rv.ItemViewModel
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A renderer of data-bound rows: its view holders are [BindingViewHolder]s whose item view model ([VM]) takes
 * each item.
 */
abstract class BindingViewRenderer<T : UniversalRvData, VM : ItemViewModel>(type: Class<T>) :
    BaseViewRenderer<T, RecyclerView.ViewHolder>(type) {

    override fun bindView(item: T, holder: RecyclerView.ViewHolder) {
        (holder as BindingViewHolder).setItem(item)
    }
}
