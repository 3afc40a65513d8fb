package com.zomato.android.zcommons.refreshAction.data

import com.zomato.ui.atomiclib.data.action.ActionData

/**
 * Payload of the pay cart refresh action.
 */
class ZomatoPayRefreshCartActionData : ActionData
