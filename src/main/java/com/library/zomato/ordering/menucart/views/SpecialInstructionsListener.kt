/*
 * Hands each special-instruction result to the fragment's result handler unchanged; this class
 * does no filtering or transformation of its own.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.models.SpecialInstructionResult

internal class SpecialInstructionsListener(private val fragment : BaseCartFragment) : (SpecialInstructionResult) -> Unit {
    override fun invoke(p1: SpecialInstructionResult) {
        fragment.onSpecialInstructionsResult(p1)
    }
}
