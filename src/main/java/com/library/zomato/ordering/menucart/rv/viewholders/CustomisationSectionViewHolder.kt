/*
 * A customisation section row that keeps its menu group in a Data wrapper. A tap on the row is
 * routed through InstructionClickListener with this holder.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.instructions.view.InstructionClickListener

/**
 * A section of a dish's customisation page; a tap opens its group through [listener].
 */
class CustomisationSectionViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    fun interface Listener {
        fun onMenuGroupClicked(group: ZMenuGroup?)
    }

    /**
     * Wraps a possibly null group, so the listener may receive null.
     */
    data class Data(val menuGroup: ZMenuGroup?)

    var data: Data? = null

    init {
        // The click listener is set once here; the data field must be set on each bind.
        itemView.setOnClickListener(InstructionClickListener(this, InstructionClickListener.CLICK_TYPE_CATEGORY_CART))
    }
}
