/*
 * Inflates the shared dish layout and hands each MenuItemData to MenuItemViewHolder, which sends
 * stepper actions to the view model given here.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemViewHolder
import com.library.zomato.ordering.menucart.viewmodels.MenuCartViewModel2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

/**
 * Draws the menu's dish rows; their steps go to [listener].
 */
class MenuItemVR(private val listener: MenuCartViewModel2) :
    BaseViewRenderer<MenuItemData, MenuItemViewHolder>(MenuItemData::class.java) {

    /**
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    override fun createViewHolder(parent: ViewGroup) =
        MenuItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_menu_dish, parent, false), listener)

    /**
     * All binding happens in the holder.
     */
    override fun bindView(item: MenuItemData, holder: MenuItemViewHolder) = holder.bind(item)
}
