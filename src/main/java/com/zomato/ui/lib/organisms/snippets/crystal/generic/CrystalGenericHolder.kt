package com.zomato.ui.lib.organisms.snippets.crystal.generic

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A generic row of the order tracking page.
 */
class CrystalGenericHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onTipRiderButtonClicked(defaultTipFlag: Boolean?)
    }

    var listener: Listener? = null
}
