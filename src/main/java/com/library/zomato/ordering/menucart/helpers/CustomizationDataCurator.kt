/*
 * Each method turns one aspect of a menu item into a row or list of rows. They share no state, so
 * they can be called in any order. Those reading a nullable field return null when it is absent.
 */
package com.library.zomato.ordering.menucart.helpers

import com.application.zomato.R
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.rv.data.FooterData
import com.library.zomato.ordering.menucart.rv.data.MenuItemDetailRowData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.lib.data.textfield.TextFieldData

/**
 * The sections of a dish's details page, each made from the dish; none where the dish has nothing for it.
 */
class CustomizationDataCurator {

    fun curateSecondarySlugs(item: ZMenuItem) = item.category?.let { MenuItemDetailRowData(it) }

    /**
     * Tags join with a middle dot, so "Spicy" and "New" give "Spicy · New"; an empty list gives
     * null.
     */
    fun curateInfoTagsTagLayoutDataType4(item: ZMenuItem) =
        item.tags?.takeIf { it.isNotEmpty() }?.let { MenuItemDetailRowData(it.joinToString(" · ")) }

    fun curateSeparator() = MenuItemDetailRowData(null)

    fun curateSpecialInstructions(item: ZMenuItem) =
        TextFieldData(item.id, ResourceUtils.getString(R.string.menu_item_special_instructions_hint))

    fun curateFoodLegendsZTextViewItemRendererData(item: ZMenuItem) =
        MenuItemDetailRowData(ResourceUtils.getString(if (item.isVeg) R.string.menu_item_veg else R.string.menu_item_non_veg))

    fun curateFoodLegendsTagLayoutDataType4(item: ZMenuItem) =
        item.maxQuantity?.let { MenuItemDetailRowData(ResourceUtils.getFormattedString(R.string.menu_item_max_quantity, it)) }

    /**
     * This is only a marker that disclaimers exist; their text comes from the next method.
     */
    fun curateDisclaimerTagsEmptySnippetData(item: ZMenuItem) = item.disclaimers?.takeIf { it.isNotEmpty() }?.let { FooterData() }

    /**
     * Unlike the marker above, an empty list gives an empty list, not null.
     */
    fun curateDisclaimerTagsZTextViewItemRendererData(item: ZMenuItem) = item.disclaimers?.map { MenuItemDetailRowData(it) }
}
