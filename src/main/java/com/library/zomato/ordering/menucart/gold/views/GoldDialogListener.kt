/*
 * Lets a gold dialog report a button tap to its host.
 */
package com.library.zomato.ordering.menucart.gold.views

interface GoldDialogListener {
    fun onGoldDialogActionClicked(source: Int, actionType: String?)
}
