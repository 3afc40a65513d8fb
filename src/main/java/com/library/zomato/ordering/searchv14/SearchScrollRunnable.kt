package com.library.zomato.ordering.searchv14

import androidx.recyclerview.widget.RecyclerView

/**
 * A step on the search page's views; [kind] 1 scrolls the results back to the top.
 */
class SearchScrollRunnable(private val fragment: SearchV14Fragment, private val kind: Int) : Runnable {

    override fun run() {
        if (kind == 1) (fragment.resultsView as? RecyclerView)?.scrollToPosition(0) ?: fragment.resultsView?.scrollTo(0, 0)
    }
}
