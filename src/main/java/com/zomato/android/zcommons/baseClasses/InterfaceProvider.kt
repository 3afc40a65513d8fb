package com.zomato.android.zcommons.baseClasses

/**
 * Hands out an implementation of the requested interface, or null when it provides none.
 */
interface InterfaceProvider {
    fun <T> get(clazz: Class<T>, obj: Any?): T?

    object Defaults {
        /**
         * Only interfaces can be asked for.
         */
        fun check(clazz: Class<*>) {
            require(clazz.isInterface) { "${clazz.name} is not an interface" }
        }
    }
}
