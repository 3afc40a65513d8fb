package com.zomato.android.zcommons.aerobar

import android.content.Context
import com.zomato.ui.atomiclib.data.action.ActionItemData

interface AeroBarActionHandler {
    fun onAeroBarClicked(data: AeroBarData, source: String?)

    /** Runs [action] of the aerobar's button at [position] (null: the bar's own). */
    fun handleAction(action: ActionItemData?, context: Context, position: Int?)
}
