package com.zomato.android.zcommons.refreshAction.data

import com.zomato.ui.atomiclib.data.action.ActionData

/**
 * Payload of the maps page refresh action.
 */
class RefreshMapsPageData : ActionData
