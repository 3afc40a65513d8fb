package com.library.zomato.ordering.dine.tableReview.view

import android.content.Context
import androidx.fragment.app.Fragment

/**
 * A tab of the dine table review page; its host (parent fragment or activity) is the tab interaction.
 */
class DineTableReviewTabFragment : Fragment() {

    lateinit var tabInteraction: TabInteraction

    interface TabInteraction {
        fun onDelayedAction()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        tabInteraction = (parentFragment as? TabInteraction) ?: (context as? TabInteraction)
            ?: throw IllegalStateException("The host of DineTableReviewTabFragment must implement TabInteraction")
    }
}
