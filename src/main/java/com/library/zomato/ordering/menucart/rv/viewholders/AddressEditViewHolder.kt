package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.instructions.view.InstructionClickListener
import com.zomato.android.locationkit.data.ZomatoLocation

/**
 * The delivery address row with its edit icon; a tap on the icon hands the address to [listener].
 */
class AddressEditViewHolder(itemView: View, editIcon: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    fun interface Listener {
        fun onSnippetClicked(location: ZomatoLocation?)
    }

    var data: ZomatoLocation? = null

    init {
        editIcon.setOnClickListener(InstructionClickListener(this, InstructionClickListener.CLICK_TYPE_DELIVERY_ADDRESS_EDIT_RIGHT_ICON))
    }
}
