package com.zomato.ui.atomiclib.utils

object MathUtils {
    /** [percent] percent of [value], rounded down. */
    @JvmStatic
    fun getPercentage(value: Int, percent: Int): Int = value * percent / 100
}
