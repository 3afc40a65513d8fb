package com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils

import com.zomato.restaurantkit.newRestaurant.v14respage.respage.models.NewRestaurant
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.rv.data.TitleRvData

object RestaurantSectionItemsCurator {

    /** The title row of [section]; none when its header has no title. */
    @JvmStatic
    fun curateSectionHeader(header: NewRestaurant.Header, section: NewRestaurant.Section): UniversalRvData? =
        header.title?.takeIf { !section.sectionItems.isNullOrEmpty() || !it.text.isNullOrEmpty() }?.let { TitleRvData(it) }
}
