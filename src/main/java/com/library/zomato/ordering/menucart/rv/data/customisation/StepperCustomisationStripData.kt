package com.library.zomato.ordering.menucart.rv.data.customisation

import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * An add-on in the mini cart strip, with a stepper for its quantity and its price in [currency].
 */
data class StepperCustomisationStripData(
    val menuItem: ZMenuItem,
    val menuGroup: ZMenuGroup,
    val currency: String,
    val isCurrencySuffix: Boolean,
    val maxQuantity: Int?,
    val quantity: Int?,
    val layoutConfigData: LayoutConfigData,
    val placeholderImage: ImageData?,
    val showStepper: Boolean,
    val imageSize: Int,
    val isOutOfStock: Boolean,
) : UniversalRvData
