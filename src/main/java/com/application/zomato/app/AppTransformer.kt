package com.application.zomato.app

import androidx.arch.core.util.Function
import com.application.zomato.tabbed.data.TabbedPageData

/**
 * Maps a page of the app to one of its values; [kind] 29 is the image of the side menu's bottom
 * strip.
 */
class AppTransformer(val kind: Int) : Function<Any?, Any?> {

    override fun apply(input: Any?): Any? = when (kind) {
        29 -> (input as TabbedPageData).headerData?.bottomContainer?.image
        else -> input
    }
}
