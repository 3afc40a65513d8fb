package com.zomato.ui.lib.utils

import com.zomato.ui.lib.data.tab.PageTypeEnum

/**
 * A host that follows the sub-tab shown inside its current tab.
 */
interface SubTabListener {
    fun onPageTypeSelected(pageType: PageTypeEnum?)

    fun setSubTabCallback(subTabLambda: (pageType: PageTypeEnum?) -> Unit)

    fun isSubTabVisible(subTabPageType: String): Boolean

    fun updateGoldToggle(pageType: String?, currentSubTabPageType: String)
}
