package com.zomato.restaurantkit.newRestaurant.v14respage.vm

import android.view.View
import com.application.zomato.npsreview.view.MultiTouchListener
import com.zomato.restaurantkit.newRestaurant.v14respage.data.ResPageSectionData

/**
 * Item view model of a restaurant page section; a finger lifted on the section tells
 * [interaction] which section was touched.
 */
class ResPageSectionViewModel(
    val sectionData: ResPageSectionData?,
    val interaction: Interaction?,
) {

    interface Interaction {
        fun onSectionTouched(data: ResPageSectionData?)
    }

    /**
     * Binds the section's view: its touches are reported, its own handling continues.
     */
    fun bind(view: View) {
        view.setOnTouchListener(MultiTouchListener(this, 11))
    }
}
