/*
 * Supplies the grid layout manager's span lookup with the item at a position, read straight from
 * the fragment's adapter so spans follow its current data.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class ItemPositionProvider(val fragment: ItemSelectionV2Fragment): SpanLayoutConfigGridLayoutManager.SpanItemProvider {
    override fun getItemAtPosition(position: Int): Any? = fragment.adapter.getItem(position)
}
