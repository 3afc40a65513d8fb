package com.application.zomato.brandreferral.repo

import androidx.arch.core.util.Function
import com.application.zomato.tabbed.data.TabbedPageData

/**
 * Maps the side menu page to one of its header values; [kind] picks which: 21 the subtitle,
 * 22 the badge icon, 23 the header's action, 24 the bottom button, 25 the title, 26 the action of
 * the bottom strip, else the title of the last menu item.
 */
class ReferralTransformer(val kind: Int) : Function<Any?, Any?> {

    override fun apply(input: Any?): Any? = with(input as TabbedPageData) {
        when (kind) {
            21 -> headerData?.bottomContainer?.title?.text
            22 -> headerData?.topContainer?.rightIcon
            23 -> headerData?.topContainer?.clickAction
            24 -> headerData?.bottomButton
            25 -> headerData?.topContainer?.title?.text
            26 -> headerData?.bottomContainer?.clickAction
            else -> footerData?.items?.lastOrNull()?.title?.text
        }
    }
}
