package com.zomato.crystal.init

/**
 * The order tracking module, set up by the app at start with its [config].
 */
class OrderTrackingSDK private constructor(val config: OrderTrackingConfig) {

    /** How often an open tracking page asks for the order's state again. */
    class OrderTrackingConfig(val refreshIntervalMillis: Long)

    companion object {
        private var instance: OrderTrackingSDK? = null

        @JvmStatic
        fun init(config: OrderTrackingConfig) {
            instance = OrderTrackingSDK(config)
        }

        @JvmStatic
        fun getInstance(): OrderTrackingSDK = checkNotNull(instance) { "OrderTrackingSDK.init was not called" }
    }
}
