package com.library.zomato.ordering.preferences.view

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** One food preference of the sheet: [id], its title and whether it is ticked. */
data class PreferenceItemData(val id: String, val title: String?, var isSelected: Boolean) : UniversalRvData
