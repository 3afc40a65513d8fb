package com.library.zomato.ordering.offerwall.v3.repo

import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * The button at the bottom of the offers wall.
 */
data class PromoWallBottomContainerData(val button: ButtonData? = null) : Serializable
