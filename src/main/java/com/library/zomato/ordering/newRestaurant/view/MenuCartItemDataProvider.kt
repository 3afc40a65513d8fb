/*
 * Looks up the adapter item at a position in the host activity's list and returns it only when it
 * is DecorationData, otherwise null.
 */
package com.library.zomato.ordering.newRestaurant.view

import com.zomato.commons.helpers.ListHelper
import com.zomato.ui.lib.data.DecorationData
import com.zomato.ui.lib.organisms.snippets.helper.data.DecorationDataProvider

class MenuCartItemDataProvider(val activity: ResMenuCartActivity) : DecorationDataProvider {
    override fun getDecorationData(data: Int): DecorationData? =
        ListHelper.getItem(data, activity.adapter?.items) as? DecorationData
}
