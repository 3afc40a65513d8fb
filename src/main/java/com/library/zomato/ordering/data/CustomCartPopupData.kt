package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.data.AlertData
import java.io.Serializable

/**
 * A popup the server asks the cart to show.
 */
data class CustomCartPopupData(val popupData: AlertData? = null) : Serializable
