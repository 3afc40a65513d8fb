package com.zomato.restaurantkit.newRestaurant.v14respage.models

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * What a button of the restaurant page's action bar shows and does; [isEnabled] 0 turns it off.
 */
open class BaseUserActionButtonData(var isEnabled: Int? = null, var clickAction: ActionItemData? = null) : BaseTrackingData()
