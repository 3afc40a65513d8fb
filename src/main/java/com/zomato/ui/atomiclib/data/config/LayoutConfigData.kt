package com.zomato.ui.atomiclib.data.config

import java.io.Serializable

/**
 * Where a view sits in its list row: margins and paddings (dimen resources, 0 for none) and the
 * gravity of its content and of itself.
 */
data class LayoutConfigData(
    val marginStart: Int = 0,
    val marginEnd: Int = 0,
    val marginTop: Int = 0,
    val marginBottom: Int = 0,
    val paddingStart: Int = 0,
    val paddingEnd: Int = 0,
    val paddingTop: Int = 0,
    val paddingBottom: Int = 0,
    val gravity: Int = 0,
    val layoutGravity: Int = 0
) : Serializable
