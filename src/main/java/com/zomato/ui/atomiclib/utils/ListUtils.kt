package com.zomato.ui.atomiclib.utils

object ListUtils {
    /**
     * The item at [index], or null when the list is null or the index is outside it.
     */
    @JvmStatic
    fun <T> getItemAtIndex(index: Int, list: List<T>?): T? = list?.getOrNull(index)
}
