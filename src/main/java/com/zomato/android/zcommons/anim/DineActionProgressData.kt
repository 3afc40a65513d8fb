package com.zomato.android.zcommons.anim

import java.io.Serializable

/**
 * The progress of a dining action on the cart: [progress] of [max], or hidden when [isVisible] is false.
 */
data class DineActionProgressData(val progress: Int = 0, val max: Int = 100, val isVisible: Boolean = true) : Serializable
