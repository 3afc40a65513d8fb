/*
 * A list row holder that keeps the row's data and a listener; taps on the whole row go to a
 * SnippetClickListener built with this holder and the molecule click type.
 */
package com.zomato.ui.lib.molecules

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.restaurantkit.newRestaurant.viewmodel.SnippetClickListener
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A molecule row that hands its data to the listener when tapped.
 */
class MoleculeClickHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onItemClicked(data: UniversalRvData?)
    }

    var listener: Listener? = null
    var data: UniversalRvData? = null

    init {
        itemView.setOnClickListener(SnippetClickListener(this, SnippetClickListener.MOLECULE_CLICK))
    }
}
