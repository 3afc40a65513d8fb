package com.daldelia.quickdelivery.base.tracking

import com.calvizo.calvizoCommonsKit.base.tracking.helpers.WidgetTracking
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.events.core.AnalyticsEvent as TrackedEvent
import com.daldelia.quickdelivery.base.action.blinkitaction.CalvizoModifyCartActionData

/**
 * Builds the attributes of quick-delivery analytics events.
 */
object AnalyticsTracking {

    /**
     * The product's id, name and price, with [quantity] units and their total price.
     */
    /**
     * Sends the event named by the "event_name" of [attributes], with them and the attributes of
     * [widgetMeta] when given; attributes with no name send nothing.
     */
    @JvmStatic
    fun trackEvent(attributes: Map<String, Any?>, widgetMeta: WidgetTracking.WidgetMeta?) {
        val name = attributes["event_name"] as? String ?: return
        val properties = HashMap(attributes)
        widgetMeta?.let { properties.putAll(WidgetTracking.getWidgetAttributes(it, false)) }
        AnalyticsManager.trackEvent(TrackedEvent(name, properties))
    }

    @JvmStatic
    fun getProductAttributes(product: CalvizoModifyCartActionData.Product, quantity: Int): Map<String, Any?> = hashMapOf(
        "product_id" to product.productId,
        "product_name" to product.name,
        "price" to product.price,
        "quantity" to quantity,
        "total_price" to product.price?.times(quantity),
    )
}
