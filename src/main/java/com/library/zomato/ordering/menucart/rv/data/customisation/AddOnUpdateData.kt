package com.library.zomato.ordering.menucart.rv.data.customisation

import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem

/** An add-on [menuItem] of [menuGroup] added to a dish or taken off it. */
data class AddOnUpdateData(val menuItem: ZMenuItem, val menuGroup: ZMenuGroup, val isAdded: Boolean)
