package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.TimedOfferData
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * What the user put in the cart of restaurant [resId]: the dishes by menu item id, where the order
 * goes, the instructions for the restaurant, and the choices the cart page keeps for it.
 */
class CartData(val resId: Int) {
    val selectedItems: MutableMap<String, MutableList<OrderItem>> = LinkedHashMap()
    var selectedLocation: ZomatoLocation? = null
    /** A cart of one serving whose price depends on the location, so it is recalculated on refresh. */
    var isFlowSingleServe = false
    var specialInstructions: String? = null
    /** The promo code to apply, sent with each calculation. */
    var promoCode: String? = null

    val paymentDataProvider = PaymentDataProvider()
    /** Rows the cart recommends after its dishes. */
    var recommendedData: List<UniversalRvData>? = null
    val timedOfferHelper = TimedOfferHelper()

    val isCartEmpty: Boolean
        get() = selectedItems.values.all { items -> items.all { it.quantity <= 0 } }

    /** The payment the order will be paid with. */
    class PaymentDataProvider {
        var selectedPaymentType: String? = null
        var paymentMethodId: String? = null
    }

    /** The cart's timed offers by id, and when the timer of each ends (epoch millis). */
    class TimedOfferHelper {
        val timedOffers = HashMap<String, TimedOfferData>()
        val timerEndTimes = HashMap<String, Long>()
    }
}
