package com.zomato.commons.helpers

/**
 * Index-safe reads on lists that may be null or shorter than expected.
 */
object ListHelper {

    /**
     * [text] without surrounding blanks; null when there is none left.
     */
    @JvmStatic
    fun handleText(text: String?): String? = text?.trim()?.takeIf { it.isNotEmpty() }

    /**
     * The item at [index], or null when the list is null or the index is out of range.
     */
    @JvmStatic
    fun <T> getOrNull(index: Int, list: List<T>?): T? =
        if (list != null && index >= 0 && index < list.size) list[index] else null

    @JvmStatic
    fun <T> get(index: Int, list: List<T>?): T? = getOrNull(index, list)

    @JvmStatic
    fun <T> getItem(index: Int, list: List<T>?): T? = getOrNull(index, list)

    @JvmStatic
    fun <T> getSafely(index: Int, list: List<T>?): T? = getOrNull(index, list)

    @JvmStatic
    fun <T> getItemSafely(index: Int, list: List<T>?): T? = getOrNull(index, list)

    @JvmStatic
    fun <T> getItemAt(index: Int, list: List<T>?): T? = getOrNull(index, list)

    @JvmStatic
    fun <T> getItemOrNull(index: Int, list: List<T>?): T? = getOrNull(index, list)

    @JvmStatic
    fun orEmpty(text: String?): String = text ?: ""

    @JvmStatic
    fun isNotEmpty(collection: Collection<*>?): Boolean = !isNullOrEmpty(collection)

    @JvmStatic
    fun isNullOrEmpty(collection: Collection<*>?): Boolean = collection == null || collection.isEmpty()

    /**
     * The number of items in [collection], 0 when it is null.
     */
    @JvmStatic
    fun getSize(collection: Collection<*>?): Int = collection?.size ?: 0
}

/**
 * The item at [index], or null when the list is null or the index is out of range.
 */
fun <T> safeGet(index: Int, list: List<T>?): T? = ListHelper.getOrNull(index, list)
