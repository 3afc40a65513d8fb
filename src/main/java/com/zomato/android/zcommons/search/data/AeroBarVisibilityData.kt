package com.zomato.android.zcommons.search.data

import com.zomato.android.zcommons.aerobar.AeroBarData

/**
 * Whether the search screen shows the aero bar, and with what.
 */
class AeroBarVisibilityData(val shouldShow: Boolean, val aerobarData: AeroBarData? = null)
