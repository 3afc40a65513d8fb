/*
 * Adapts a plain callback into a ValueObserver: onChanged first evaluates a companion reference
 * chosen by kind, then passes the value on unchanged.
 */
package com.library.zomato.ordering.home

import com.zomato.lifecycle.ValueObserver

// Forwards every observed value to the given handler.
class HomeEventForwarder(
    val handler: (Any?) -> Unit,
    val kind: Int
) : ValueObserver {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> HomeListFragment.Companion
            1 -> HomeListFragment.Companion
            2 -> HomeListFragment.Companion
            3 -> HomeListFragment.Companion
            4 -> HomeListFragment.Companion
            5 -> HomeListFragment.Companion
            7 -> MoneyV2HomeListViewModel.Companion
        }
        // Runs for every kind, including 6 and any other value that matches no branch.
        handler(value)
    }
}
