/*
 * Declares only an empty nested Listener interface, with no members.
 */
package com.zomato.android.zcommons.tabbed.bottomnavigationbar

interface BottomNavigationBarListener {

    interface Listener
}
