/*
 * Wraps one section as a list row titled by that section.
 */
package com.library.zomato.ordering.searchv14.data

import com.zomato.ui.atomiclib.data.IdentifiableData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.utils.rv.data.SectionsData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The title row of a section of the results.
 */
class SearchSectionHeaderData(val section: SectionsData) : UniversalRvData, IdentifiableData {
    /**
     * Builds a new IdentificationData from the section's id on every call; nothing is cached.
     */
    override fun getIdentificationData() = IdentificationData(section.id)
}
