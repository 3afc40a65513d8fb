/*
 * A cooking-request row whose tap goes through InstructionClickListener to handleClick.
 * handleClick then passes the holder's current data to the listener.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.instructions.view.InstructionClickListener
import com.library.zomato.ordering.menucart.rv.data.MenuItemData

/**
 * A dish's "add a cooking request" row; a tap asks [listener] to open the dish's instructions.
 */
class ItemCookingInstructionVH(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    fun interface Listener {
        fun onCookingInstructionClicked(item: MenuItemData?)
    }

    /**
     * Must be set on each bind; handleClick sends whatever it holds at tap time, null included.
     */
    var data: MenuItemData? = null

    init {
        itemView.setOnClickListener(InstructionClickListener(this, InstructionClickListener.CLICK_TYPE_REORDER))
    }

    companion object {
        @JvmStatic
        fun handleClick(vh: ItemCookingInstructionVH) {
            // Nothing happens without a listener.
            vh.listener?.onCookingInstructionClicked(vh.data)
        }
    }
}
