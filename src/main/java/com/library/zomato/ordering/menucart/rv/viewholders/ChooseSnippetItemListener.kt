package com.library.zomato.ordering.menucart.rv.viewholders

import com.zomato.ui.lib.organisms.snippets.crystal.data.ChooseSnippetItemData

/**
 * Hears the items of a choose-snippet: a tap on one, and a change of one's state.
 */
interface ChooseSnippetItemListener {
    fun onItemClicked(type: ChooseSnippetItemData)

    fun onItemChanged(info: ChooseSnippetItemData)
}
