package com.library.zomato.ordering.menucart.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The menu's filters (e.g. [FILTER_VEG]) and which of them are applied.
 */
class FilterViewModel {

    private val applied = LinkedHashSet<String>()
    private val appliedFiltersLD = MutableLiveData<Set<String>>(emptySet())

    val appliedFilters: LiveData<Set<String>> = appliedFiltersLD

    fun isApplied(filter: String): Boolean = filter in applied

    /** Applies [filter] when it was not, else removes it; true when it is applied now. */
    fun toggle(filter: String): Boolean {
        val nowApplied = applied.add(filter) || !applied.remove(filter)
        appliedFiltersLD.value = applied.toSet()
        return nowApplied
    }

    companion object {
        const val FILTER_VEG = "veg"
    }
}
