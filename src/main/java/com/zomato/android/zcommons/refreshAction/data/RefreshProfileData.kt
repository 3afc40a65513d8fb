package com.zomato.android.zcommons.refreshAction.data

import com.zomato.ui.atomiclib.data.action.ActionData

/**
 * Payload of the profile refresh action.
 */
class RefreshProfileData : ActionData
