package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.data

import java.io.Serializable

/**
 * What the tip sheet opens with: the order and the tip already chosen.
 */
data class TipsCartInitModel(val orderId: String? = null, val tipAmount: Number? = null) : Serializable
