package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A line of a dish's details page; a separator has no [text]. */
data class MenuItemDetailRowData(val text: String?, val isTitle: Boolean = false) : UniversalRvData
