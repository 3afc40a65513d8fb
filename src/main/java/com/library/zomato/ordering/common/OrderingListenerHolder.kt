package com.library.zomato.ordering.common

/** The ordering module's host: the app registers [listener] to act on saved carts. */
object OrderingListenerHolder {

    interface OrderingListener {
        /** [action] (the host's action code) on the saved cart [cartId]. */
        fun onSavedCartAction(action: Int, cartId: String?)
    }

    @JvmStatic
    var listener: OrderingListener? = null
}
