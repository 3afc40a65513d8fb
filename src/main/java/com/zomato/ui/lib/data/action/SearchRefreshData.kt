package com.zomato.ui.lib.data.action

import com.zomato.ui.atomiclib.data.action.ActionData

/**
 * Payload of its action type; the receivers pass it on whole.
 */
class SearchRefreshData : ActionData
