package com.library.zomato.ordering.newcart.communicators

import androidx.lifecycle.LiveData
import com.library.zomato.ordering.menucart.repo.CartMode
import com.zomato.commons.common.EventWrapper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlinx.coroutines.flow.Flow

/**
 * The host page of the O2 cart: what it asks of the cart, and what it is told back.
 */
interface O2CartCommunicator {

    fun onCartDestroyed()

    fun getCartModeEvent(): LiveData<EventWrapper<CartMode>>

    fun getRefreshEvent(): LiveData<EventWrapper<Boolean>>

    fun getActionEvent(): LiveData<EventWrapper<ActionItemData>>

    /** A restaurant id and the time its cart changed elsewhere; the cart then refetches its data. */
    fun getCartRefreshFlow(): Flow<Pair<Int, Long>?>
}
