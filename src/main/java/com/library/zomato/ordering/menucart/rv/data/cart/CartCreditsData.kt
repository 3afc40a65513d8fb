package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The user's credits line in a cart; a tap shows [popupObject] when there is one.
 */
data class CartCreditsData(val title: TextData? = null, val popupObject: AlertData? = null) : UniversalRvData
