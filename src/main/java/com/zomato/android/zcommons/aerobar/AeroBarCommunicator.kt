package com.zomato.android.zcommons.aerobar

import androidx.lifecycle.MutableLiveData

/**
 * A screen that holds the aero bar data and can be asked to redraw the bar.
 */
interface AeroBarCommunicator {
    fun getAeroBarData(): MutableLiveData<AeroBarData>
    fun refreshAeroBar()
}
