package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The restaurant's header on its menu. */
data class MenuHeaderData(val id: String? = null, val title: String? = null, val subtitle: String? = null) : UniversalRvData
