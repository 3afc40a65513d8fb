package com.zomato.android.zcommons.baseinterface

/**
 * Gives the component of the requested type that this host holds, or null.
 */
interface ComponentProvider {
    fun <T : Any> get(clazz: Class<T>): T?
}
