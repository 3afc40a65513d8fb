/*
 * Turns a null string into an empty one; other strings pass unchanged.
 */
package com.zomato.commons.helpers

/**
 * String helpers.
 */
object StringUtils {
    @JvmStatic
    fun getNonNullString(text: String?): String = text ?: ""
}
