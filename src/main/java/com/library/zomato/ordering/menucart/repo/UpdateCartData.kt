package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.data.CalculateCart
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The cart's rows, built from the server's [cartData], and the tour tooltip to show over them.
 */
data class UpdateCartData(
    val tourData: TooltipActionData?,
    val list: MutableList<UniversalRvData>,
    val cartData: CalculateCart?,
)
