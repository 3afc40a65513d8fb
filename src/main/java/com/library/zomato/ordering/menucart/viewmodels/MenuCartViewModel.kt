package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A restaurant page's menu and cart: its data, and the actions its parts ask the page to run.
 */
class MenuCartViewModel : ViewModel() {

    private val menuCartRepo = MenuCartRepo()
    private val actionToResolve = SingleLiveEvent<ActionItemData>()

    /** Actions for the page's activity to run. */
    val actionToResolveLD: LiveData<ActionItemData> = actionToResolve

    fun getMenuCartRepo(): MenuCartRepo? = menuCartRepo

    fun resolveAction(action: ActionItemData) {
        actionToResolve.setValue(action)
    }
}
