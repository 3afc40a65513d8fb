package com.library.zomato.ordering.menucart.rv.data.customisation

import com.library.zomato.ordering.data.ZMenuItem
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * An option of a dish's customisation, shown with its image; a disabled one cannot be picked.
 */
data class MenuCustomisationItemData(val zMenuItem: ZMenuItem?, val isEnabled: Boolean? = null) : UniversalRvData
