/*
 * Supplies per-position decoration values for the cart RecyclerView by reading items from the host
 * activity's adapter. Only bottom radius and background color come from the items. Every other
 * decoration query returns null whatever the position. Each lookup uses ListHelper.getItem on the
 * adapter's current items, and an item that does not implement the expected interface gives null.
 */
package com.library.zomato.ordering.newRestaurant.view

import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.commons.helpers.ListHelper
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.atomiclib.utils.rv.interfaces.BottomRadiusProvider
import com.zomato.ui.atomiclib.utils.rv.interfaces.SpacingData
import com.zomato.ui.lib.data.DecorationData
import com.zomato.ui.lib.organisms.snippets.helper.decoration.DecorationStyle
import com.zomato.ui.lib.organisms.snippets.helper.decoration.SnippetDecorationProvider
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32

class MenuCartRvDataProvider(val activity: ResMenuCartActivity) : SnippetDecorationProvider {
    /**
     * This and the following fixed overrides ignore the position and always return null.
     */
    override fun getDecorationData(data: Int): DecorationData? = null

    override fun getTopRadius(data: Int): Float? = null

    override fun shouldDraw(data: Int): Boolean? = null

    override fun getDecorationType(data: Int): String? = null

    override fun getBorderColor(data: Int): Int? = null

    override fun getSpacingData(data: Int): SpacingData? = null

    override fun getCornerRadiusData(data: Int): CornerRadiusData? = null

    override fun getDecorationStyle(): DecorationStyle? = null

    override fun getElevation(data: Int): Float? = null

    /**
     * Reads bottomRadius from the item only when it implements BottomRadiusProvider.
     */
    override fun getBottomRadius(data: Int): Float? {
        val item =
            ListHelper.getItem(data, activity.adapter?.items) as? BottomRadiusProvider
        return item?.bottomRadius
    }

    /**
     * Turns the item's color data into a color int, using the activity as context; returns null
     * when the item is not a BgColorProvider or supplies no color data.
     */
    override fun getBgColor(data: Int): Int? {
        val bgColor =
            (ListHelper.getItem(data, activity.adapter?.items) as? BgColorProvider)?.getBgColor()
        return if (bgColor != null) {
            // The item is fetched a second time only to check its concrete type.
            val item =
                ListHelper.getItem(data, activity.adapter?.items)
            // V2ImageTextSnippetDataType32 items get no background color here
            if (item is V2ImageTextSnippetDataType32) {
                null
            } else {
                UiUtils.getColorFromData(activity, bgColor)
            }
        } else {
            null
        }
    }
}
