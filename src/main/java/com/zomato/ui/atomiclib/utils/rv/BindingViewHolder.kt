package com.zomato.ui.atomiclib.utils.rv

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A row bound to its layout's [binding], whose [viewModel] takes the row's item.
 */
class BindingViewHolder(val binding: ViewDataBinding, val viewModel: ItemViewModel) : RecyclerView.ViewHolder(binding.root) {
    fun setItem(item: Any?) = viewModel.setItem(item)
}
