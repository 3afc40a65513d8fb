package com.zomato.android.zcommons.refreshAction

import com.zomato.ui.atomiclib.data.action.ActionData

/**
 * Payload of a generic cart refresh action.
 */
class RefreshGenericCartData : ActionData
