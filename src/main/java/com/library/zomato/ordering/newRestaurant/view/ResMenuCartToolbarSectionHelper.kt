/*
 * Copies a menu header's title and subtitle into the helper's two text views; the static bind
 * method reads the helper's private fields directly, so it needs no instance call.
 */
package com.library.zomato.ordering.newRestaurant.view

import android.widget.TextView
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderData

/** Shows the menu's header in the page's toolbar. */
class ResMenuCartToolbarSectionHelper(private val title: TextView, private val subtitle: TextView) {

    companion object {
        @JvmStatic
        fun bindHeaderData(helper: ResMenuCartToolbarSectionHelper, data: MenuHeaderData) {
            helper.title.text = data.title
            helper.subtitle.text = data.subtitle
        }
    }
}
