package com.zomato.ui.lib.data.tab

/**
 * The kinds of page a sub-tab can show, with the page type string the server sends.
 */
enum class PageTypeEnum(val pageType: String) {
    PAGE_GOLD_PLAN_V15("gold_plan_v15"),
    PAGE_ZOMATO_AWARDS("zomato_awards"),
}
