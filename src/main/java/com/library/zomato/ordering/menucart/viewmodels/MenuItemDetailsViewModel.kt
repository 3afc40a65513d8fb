/*
 * Builds the rows of a dish's details page. curateItemHeader empties the list and starts it with
 * the dish name, and curateItemBody then appends the description, so the header must be curated
 * first for each dish. Each dish set on menuItemLD is mapped into detailsLD through
 * CallbackDispatcher. The expanded state changes only through setExpandedState.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.helpers.CustomizationDataCurator
import com.library.zomato.ordering.menucart.rv.data.MenuItemDetailRowData
import com.zomato.lifecycle.Transformations
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A dish's details page: its rows, built for each dish shown, and whether its description is expanded.
 */
class MenuItemDetailsViewModel : ViewModel() {

    val customizationDataCurator = CustomizationDataCurator()
    val detailsList = mutableListOf<UniversalRvData>()
    /**
     * Reset to null whenever a new header is curated, so a position never carries over from the
     * previous dish.
     */
    var specialInstructionsPosition: Int? = null
    var isExpanded = false
        private set
    val menuItemLD = MutableLiveData<ZMenuItem>()
    val detailsLD: LiveData<Any?> = Transformations.map(menuItemLD, CallbackDispatcher(this, 0))

    /** Starts the rows of [item] with its name. */
    fun curateItemHeader(item: ZMenuItem) {
        // Clearing first keeps a second dish's rows from being appended after the first dish's
        // rows.
        detailsList.clear()
        specialInstructionsPosition = null
        detailsList.add(MenuItemDetailRowData(item.name, isTitle = true))
    }

    fun curateItemBody(item: ZMenuItem) {
        // A dish with no description adds no row, which leaves the list holding only its title
        // row.
        item.description?.let { detailsList.add(MenuItemDetailRowData(it)) }
    }

    fun setExpandedState(expanded: Boolean) {
        isExpanded = expanded
    }
}
