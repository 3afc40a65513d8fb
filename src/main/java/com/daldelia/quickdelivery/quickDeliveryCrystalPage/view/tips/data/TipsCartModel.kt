package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.data

/**
 * The tip sheet's order.
 */
class TipsCartModel(val initModel: TipsCartInitModel?) {

    val orderId: String? get() = initModel?.orderId
}
