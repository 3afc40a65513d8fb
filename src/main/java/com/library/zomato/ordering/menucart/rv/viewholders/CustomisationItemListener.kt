package com.library.zomato.ordering.menucart.rv.viewholders

import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationItemData

/**
 * Hears taps on the options of a dish's customisation.
 */
interface CustomisationItemListener {
    fun onItemClicked(data: MenuCustomisationItemData)

    fun onDisabledItemClicked()
}
