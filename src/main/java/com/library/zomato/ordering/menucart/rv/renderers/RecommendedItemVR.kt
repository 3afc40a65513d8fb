/*
 * Reuses the regular dish layout for recommended dishes, binding the MenuItemData wrapped in each
 * RecommendedItemData.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.RecommendedItemData
import com.library.zomato.ordering.menucart.rv.viewholders.RecommendedItemHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

/**
 * Draws the menu's recommended dishes; their steps go to [listener].
 */
class RecommendedItemVR(private val listener: RecommendedItemHolder.Listener) :
    BaseViewRenderer<RecommendedItemData, RecommendedItemHolder>(RecommendedItemData::class.java) {

    /**
     * The holder gets the same listener for every row.
     */
    override fun createViewHolder(parent: ViewGroup) =
        RecommendedItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_menu_dish, parent, false), listener)

    /**
     * Only the wrapped dish is passed to the holder; the wrapper's other fields are not used here.
     */
    override fun bindView(item: RecommendedItemData, holder: RecommendedItemHolder) = holder.bind(item.menuItemData)
}
