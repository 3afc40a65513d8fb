package com.library.zomato.ordering.smartmenu

import com.library.zomato.ordering.data.ZMenu
import com.library.zomato.ordering.data.ZMenuItem

/** The menu of restaurant [resId] as the AR menu shows it. */
class SmartMenuRepository(private val resId: Int, var menu: ZMenu? = null) {

    fun getResId(): Int = resId

    /**
     * The item [itemId], looked up from the category at [fromCategoryIndex] on; hidden items count only with
     * [includeHidden], items out of stock only with [includeOutOfStock].
     */
    fun getMenuItem(itemId: String, includeHidden: Boolean, includeOutOfStock: Boolean, fromCategoryIndex: Int): ZMenuItem? =
        menu?.categories.orEmpty().drop(fromCategoryIndex).asSequence()
            .flatMap { it.items.orEmpty().asSequence() }
            .firstOrNull {
                it.id == itemId && (includeHidden || it.isVisible) && (includeOutOfStock || it.itemState != "out_of_stock")
            }
}
