package com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils

import com.zomato.restaurantkit.newRestaurant.v14respage.respage.models.NewRestaurant
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

object SectionClassifierHelper {

    const val TYPE_SNIPPET = "snippet"

    /**
     * The row of a section item of [type]: a snippet item gives its snippet's data, unless the same data is
     * already in [rvItems]; other types give none.
     */
    @JvmStatic
    fun classifySectionItem(
        type: String,
        item: NewRestaurant.SectionItem,
        resId: Int?,
        parentId: String?,
        section: NewRestaurant.Section,
        rvItems: List<UniversalRvData>,
        position: Int?,
        curationSource: String,
        sourcePage: String,
    ): UniversalRvData? {
        if (type != TYPE_SNIPPET) return null
        return (item.snippet?.snippetData as? UniversalRvData)?.takeIf { it !in rvItems }
    }
}
