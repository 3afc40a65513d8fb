package com.application.zomato.user.drawer

import android.view.View
import androidx.arch.core.util.Function
import com.application.zomato.tabbed.data.TabbedPageData

/**
 * Maps the side menu page to one of the values the drawer shows; [kind] picks which: 0 the avatar
 * image, 1 the header background colours, 2 the header background image, 3 the menu items,
 * 4 the visibility of the divider above them, else the number of menu items.
 */
class DrawerTransformer(val kind: Int) : Function<Any?, Any?> {

    override fun apply(input: Any?): Any? = with(input as TabbedPageData) {
        when (kind) {
            0 -> headerData?.image
            1 -> headerData?.topContainer?.gradientColorData
            2 -> headerData?.bgImage
            3 -> footerData?.items.orEmpty()
            4 -> if (footerData?.items.isNullOrEmpty()) View.GONE else View.VISIBLE
            else -> footerData?.items?.size ?: 0
        }
    }
}
