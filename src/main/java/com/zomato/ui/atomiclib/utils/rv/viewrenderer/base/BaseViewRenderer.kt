package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Makes and binds the view holders of one item class of a UniversalAdapter.
 */
abstract class BaseViewRenderer<T : UniversalRvData, VH : RecyclerView.ViewHolder>(val type: Class<T>) {
    abstract fun createViewHolder(parent: ViewGroup): VH

    abstract fun bindView(item: T, holder: VH)

    /** Binds only the changes in [payloads]; renderers that have none to apply bind the whole item. */
    open fun bindView(item: T, holder: VH, payloads: List<Any>) = bindView(item, holder)
}
