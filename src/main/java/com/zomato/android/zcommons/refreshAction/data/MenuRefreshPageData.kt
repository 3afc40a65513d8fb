package com.zomato.android.zcommons.refreshAction.data

import com.zomato.ui.atomiclib.data.action.ActionData

/**
 * Payload of the menu page refresh action.
 */
class MenuRefreshPageData : ActionData
