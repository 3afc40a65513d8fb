package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The title row of a menu section, with the number of dishes shown under it.
 */
data class MenuCategoryHeaderData(val title: String?, val itemCount: Int) : UniversalRvData
