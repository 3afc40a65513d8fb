package com.zomato.android.zcommons.refreshAction.data

import com.zomato.ui.atomiclib.data.action.ActionData

/**
 * Payload of the cart page refresh action.
 */
class CartRefreshPageData : ActionData
