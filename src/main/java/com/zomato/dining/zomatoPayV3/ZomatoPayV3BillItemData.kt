package com.zomato.dining.zomatoPayV3

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusProvider

/**
 * One line of the bill on the cart page, drawn as part of a card whose corners and spacing it carries.
 */
data class ZomatoPayV3BillItemData(
    val title: String?,
    val amountText: String,
    private val topRadius: Float?,
    private val bottomRadius: Float?,
    private val bgColor: ColorData?,
    override var spacingConfiguration: SpacingConfiguration?
) : UniversalRvData, CornerRadiusProvider, BgColorProvider, SpacingConfigurationHolder {
    override fun getTopRadius() = topRadius

    override fun getBottomRadius() = bottomRadius

    override fun getBgColor() = bgColor

    data class Spacing(val left: Int, val top: Int, val right: Int, val bottom: Int) : SpacingConfiguration {
        override fun getLeftSpacing() = left

        override fun getTopSpacing() = top

        override fun getRightSpacing() = right

        override fun getBottomSpacing() = bottom
    }
}
