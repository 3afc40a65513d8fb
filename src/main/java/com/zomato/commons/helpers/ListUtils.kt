/*
 * Each method forwards to ListHelper, so a null list, a negative index or an index past the end
 * gives null, and a null or empty collection counts as empty.
 */
package com.zomato.commons.helpers

/**
 * Index-safe list reads, the same rules as [ListHelper].
 */
object ListUtils {

    @JvmStatic
    fun <T> getItemAt(index: Int, list: List<T>?): T? = ListHelper.getOrNull(index, list)

    @JvmStatic
    fun <T> getItemAtIndex(index: Int, list: List<T>?): T? = ListHelper.getOrNull(index, list)

    @JvmStatic
    fun <T> getSafely(index: Int, list: List<T>?): T? = ListHelper.getOrNull(index, list)

    @JvmStatic
    fun isEmpty(collection: Collection<*>?): Boolean = ListHelper.isNullOrEmpty(collection)

    @JvmStatic
    fun isNullOrEmpty(collection: Collection<*>?): Boolean = ListHelper.isNullOrEmpty(collection)
}
