package com.library.zomato.ordering.menucart.repo

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The cart's rows, built from its last calculation.
 */
data class UpdateCartData(val list: List<UniversalRvData>)
