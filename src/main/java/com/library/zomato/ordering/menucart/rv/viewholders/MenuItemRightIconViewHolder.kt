package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.instructions.view.InstructionClickListener
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A dish row with an icon on its right; a tap on the icon hands the dish and the icon's action to
 * [listener].
 */
class MenuItemRightIconViewHolder(itemView: View, rightIcon: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    fun interface Listener {
        fun onRightIconClicked(item: MenuItemData?, clickAction: ActionItemData?)
    }

    class ItemState {
        var menuItemData: MenuItemData? = null
    }

    val itemState = ItemState()

    init {
        rightIcon.setOnClickListener(InstructionClickListener(this, InstructionClickListener.CLICK_TYPE_SNIPPET_DELETE_ADDRESS))
    }
}
