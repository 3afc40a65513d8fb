package com.zomato.android.zcommons.aerobar

/**
 * How a screen hosts the aero bar: whether it is enabled and where it sits.
 */
interface AeroBarContract {
    fun isAeroBarEnabled(): Boolean
    fun shouldShowAeroBar(): Boolean
    fun getAeroBarOffset(): Int
    fun getAeroBarHeight(): Int
    fun getBottomOffset(): Int?
}
