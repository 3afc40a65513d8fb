package com.zomato.android.zcommons.refreshAction.data

import com.zomato.ui.atomiclib.data.action.ActionData

/**
 * Payload of the table reservation booking page refresh action.
 */
class RefreshTrBookingPageActionData : ActionData
