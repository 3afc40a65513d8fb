package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R

/**
 * A menu carousel whose pages are moved by the auto-scroll runnable; currentPage is the page shown.
 */
class CarouselViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var viewPager: CarouselRecyclerView? = itemView.findViewById(R.id.view_pager)

    var currentPage = 0
}
