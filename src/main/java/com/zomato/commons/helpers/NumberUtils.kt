package com.zomato.commons.helpers

import java.util.Locale

/**
 * Numbers as the app shows them.
 */
object NumberUtils {

    /**
     * A count in short form: 999, 1.2K, 3.4M.
     */
    @JvmStatic
    fun formatCount(count: Int): String = when {
        count < 1_000 -> count.toString()
        count < 999_950 -> String.format(Locale.US, "%.1fK", count / 1_000f).replace(".0K", "K")
        else -> String.format(Locale.US, "%.1fM", count / 1_000_000f).replace(".0M", "M")
    }
}
