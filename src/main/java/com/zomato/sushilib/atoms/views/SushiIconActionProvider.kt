package com.zomato.sushilib.atoms.views

import android.view.MenuItem
import android.view.View

/**
 * The action view of a menu item that shows an icon.
 */
class SushiIconActionProvider {

    companion object {
        /**
         * A tap on the action view selects its menu item, as a tap on the item itself would.
         */
        @JvmStatic
        fun onActionViewClicked(item: MenuItem?, view: View?) {
            val host = view?.context as? android.app.Activity ?: return
            if (item != null) host.onOptionsItemSelected(item)
        }
    }
}
