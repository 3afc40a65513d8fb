/*
 * Holds only an empty nested Listener interface, with no members of its own.
 */
package com.zomato.android.zcommons.tabbed.bottomnavigationbar

interface BottomNavigationItem {

    interface Listener
}
