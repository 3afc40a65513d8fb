/*
 * Forwards chosen-snippet item clicks from a list to the given fragment's view model, first
 * reporting the item and then running its `clickAction`.
 */
package com.library.zomato.ordering.instructions.view

import com.library.zomato.ordering.menucart.rv.viewholders.ChooseSnippetItemListener
import com.zomato.ui.lib.organisms.snippets.crystal.data.ChooseSnippetItemData

class ViewModelSnippetListener(val fragment: InstructionsFragment) :
    ChooseSnippetItemListener {

    override fun onItemClicked(type: ChooseSnippetItemData) {
        fragment.viewModel?.onChooseSnippetItemClicked(type)
        fragment.viewModel?.handleClickAction(type.clickAction)
    }

    /**
     * Item changes are ignored.
     */
    override fun onItemChanged(info: ChooseSnippetItemData) {
    }
}
