package com.library.zomato.ordering.order.history

import android.os.Bundle
import androidx.fragment.app.Fragment

/** The user's past orders; [historyPresenter] loads them for the page's arguments. */
class OrderHistoryFragment : Fragment() {

    var historyPresenter: OrderHistoryPresenter? = null

    /** Loads a page of orders for the given arguments and hands it to [onLoaded]. */
    class OrderHistoryPresenter(private val fetch: (Bundle?) -> List<Any>?, private val onLoaded: (List<Any>?) -> Unit) {
        fun loadHistory(arguments: Bundle?) {
            onLoaded(fetch(arguments))
        }
    }
}
