package com.library.zomato.ordering.menucart.models

/**
 * The instructions for the restaurant that the user saved; null or blank clears them.
 */
data class SpecialInstructionResult(val instructions: String?)
