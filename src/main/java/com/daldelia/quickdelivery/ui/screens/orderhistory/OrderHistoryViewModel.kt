/*
 * Feeds the order history list: loadItems gives the base holder the repository's order ids as
 * plain strings, newest first.
 */
package com.daldelia.quickdelivery.ui.screens.orderhistory

import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseRvDataHolderImpl
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider

/**
 * The order history page: the user's past orders.
 */
class OrderHistoryViewModel(
    val repository: OrderHistoryRepository,
    val interactionProvider: CalvizoSnippetInteractionProvider,
) : BaseRvDataHolderImpl() {

    /**
     * getOrders returns a fresh copy, so later addOrder calls do not change a list that was
     * already returned here.
     */
    override fun loadItems(): List<Any> = repository.getOrders()
}
