package com.zomato.crystal.util

import com.zomato.ui.atomiclib.data.action.ActionResolverListener
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** An invoice download waiting to run: its action, and who hears how the action went. */
class DownloadInvoiceHelper(val actionItemData: ActionItemData?, val clickData: ActionResolverListener?)
