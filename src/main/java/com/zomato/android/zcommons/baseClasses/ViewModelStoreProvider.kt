package com.zomato.android.zcommons.baseClasses

/**
 * A host that hands its view models (and other shared objects) to its fragments.
 */
interface ViewModelStoreProvider {
    fun <T : Any> get(clazz: Class<T>): T?

    fun <T : Any> get(clazz: Class<T>, key: Any?): T?
}
