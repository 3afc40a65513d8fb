package com.zomato.ui.android.countrychooser.recyclerview

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * One country of the chooser: its name, dialling code and id.
 */
data class CountryItemData(val countryId: Int, val name: String, val isdCode: String) : UniversalRvData
