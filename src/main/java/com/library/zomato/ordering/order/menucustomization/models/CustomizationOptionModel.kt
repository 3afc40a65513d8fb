package com.library.zomato.ordering.order.menucustomization.models

import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem

/**
 * An option of a customisation [group] as the user sees it: its [item], price currency, whether it is
 * chosen and whether it can be chosen at all.
 */
data class CustomizationOptionModel(
    val item: ZMenuItem,
    val group: ZMenuGroup?,
    val currency: String?,
    val isCurrencySuffix: Boolean,
    val isSelected: Boolean,
    val isDisabled: Boolean,
)
