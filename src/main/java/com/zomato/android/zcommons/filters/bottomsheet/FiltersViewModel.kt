package com.zomato.android.zcommons.filters.bottomsheet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The filters a sheet shows ([filterContainer]) and what the sheet did with them.
 */
class FiltersViewModel : ViewModel() {
    var filterContainer: FilterObject.FilterContainer? = null
    var filterTrackingId: String? = null
    var source: String? = null

    /** (row, column) of a pill whose state changed; column -1 for a pill that is a row of its own. */
    val filterUpdateLD = MutableLiveData<Pair<Int, Int>>()

    /** The keys of the filters applied, posted when the user applies them. */
    val appliedFiltersLD = MutableLiveData<Set<String>>()

    /**
     * The filter items of the pills in [items], in rows of pills too.
     */
    fun extractFilters(items: List<UniversalRvData>?): List<FilterObject.FilterItem> = items.orEmpty().flatMap { item ->
        val pills = if (item is HorizontalRvData) item.horizontalListItems.orEmpty() else listOf(item)
        pills.mapNotNull { (it as? PillRenderer.PillData)?.data as? FilterObject.FilterItem }
    }

    /**
     * The applied ones of [filters] as the tracking names them, "key1,key2".
     */
    fun mapFiltersForTracking(filters: List<FilterObject.FilterItem>): String =
        filters.filter { it.isApplied }.mapNotNull { it.key }.joinToString(",")

    fun onApplyClicked() {
        appliedFiltersLD.value = filterContainer?.filterItemList.orEmpty().filter { it.isApplied }.mapNotNull { it.key }.toSet()
    }
}
