/*
 * Destructures a triple into type, title and message, in that order, and asks the fragment to show
 * them as a cart alert.
 */
package com.library.zomato.ordering.menucart.views

internal class CartTripleListener(private val fragment : BaseCartFragment) : (Triple<Int, String, String>) -> Unit {
    override fun invoke(p1: Triple<Int, String, String>) {
        val (type, title, message) = p1
        fragment.showCartAlert(type, title, message)
    }
}
