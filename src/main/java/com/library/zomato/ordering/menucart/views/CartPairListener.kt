/*
 * Splits a pair into its integer and string parts and hands both to the fragment to show as a cart
 * message.
 */
package com.library.zomato.ordering.menucart.views

internal class CartPairListener(private val fragment : BaseCartFragment) : (Pair<Int, String>) -> Unit {
    override fun invoke(p1: Pair<Int, String>) {
        fragment.showCartMessage(p1.first, p1.second)
    }
}
