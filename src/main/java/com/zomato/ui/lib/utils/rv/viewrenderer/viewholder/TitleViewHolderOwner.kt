package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.ClickDispatcher

/**
 * A row with a title whose taps go to [delegate].
 */
interface TitleViewHolderOwner {

    interface Delegate {
        fun onTitleClicked()
    }

    val delegate: Delegate

    /** Makes [titleView] tell [delegate] about its taps. */
    fun bindTitleClick(titleView: android.view.View) {
        titleView.setOnClickListener(ClickDispatcher(this, 21))
    }
}
