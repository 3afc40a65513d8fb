package com.zomato.android.zcommons.filters.bottomsheet

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TrackingEvent
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * The page behind a filters sheet: told when the sheet clears or applies its filters. The tracking
 * calls send the sheet's events to Jumbo.
 */
interface FiltersBottomSheetListener {

    fun onBottomSheetFilterCleared(source: String)

    fun onBottomSheetFiltersApplied(keys: Set<String>, source: String)

    fun trackBottomSheetFilterClearAllEvent(filterTrackingId: String?, clearedFilters: String, source: String) =
        Jumbo.sendEvent(TrackingEvent.create("FilterSheetClearAll", "$source:$filterTrackingId:$clearedFilters"), source)

    fun trackBottomButtonClicked(buttonData: ButtonData) = Jumbo.sendEvent(TrackingEvent.create("FilterSheetButtonClicked", buttonData.text), null)
}
