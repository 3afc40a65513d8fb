/*
 * A row holding an optional no-argument callback. Its click listener is set once, when the holder
 * is created, and is tied to this holder.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.instructions.view.InstructionClickListener

/**
 * The "show more" row under a menu section.
 */
class ShowMoreViewHolder(itemView: View, val listener: (() -> Unit)?) : RecyclerView.ViewHolder(itemView) {
    init {
        itemView.setOnClickListener(InstructionClickListener(this, InstructionClickListener.CLICK_TYPE_SHOW_MORE))
    }
}
