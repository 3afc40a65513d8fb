package com.zomato.crystal.data

import java.io.Serializable

/**
 * An instruction the user wrote for an order or item, and the typed options it came with ([data]).
 */
data class InstructionData(
    val instruction: String? = null,
    val data: Any? = null,
) : Serializable
