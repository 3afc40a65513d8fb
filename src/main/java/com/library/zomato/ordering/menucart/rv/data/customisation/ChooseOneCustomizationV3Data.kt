package com.library.zomato.ordering.menucart.rv.data.customisation

import com.library.zomato.ordering.data.ZMenuGroup
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The choose-one customisation of dish [itemId]: the options of [zMenuGroup], priced in [currency]
 * (written after the amount when [isCurrencySuffix]).
 */
data class ChooseOneCustomizationV3Data(
    val itemId: String,
    val zMenuGroup: ZMenuGroup,
    val currency: String?,
    val isCurrencySuffix: Boolean = false,
) : UniversalRvData
