/*
 * Returns the cart location that a bottom sticky snippet's data holds, or null when it holds none.
 */
package com.zomato.android.zcommons.utils

import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.location.CartLocationData

object BottomStickySnippetUtils {

    @JvmStatic
    fun toCartLocationData(data: BottomStickySnippetData): CartLocationData? = data.locationData
}
