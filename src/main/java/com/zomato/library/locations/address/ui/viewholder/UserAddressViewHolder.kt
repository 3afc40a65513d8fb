package com.zomato.library.locations.address.ui.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A saved address row; [infoIcon] sits in [itemContainer]. */
class UserAddressViewHolder(itemView: View, val itemContainer: View, val infoIcon: View) : RecyclerView.ViewHolder(itemView)
