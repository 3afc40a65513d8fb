/*
 * Sorts adapter items into the order of the given sections by matching each item's identification
 * id against the section ids.
 */
package com.library.zomato.ordering.searchv14.source.curators

import com.zomato.ui.atomiclib.data.IdentifiableData
import com.zomato.ui.atomiclib.utils.rv.data.SectionsData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Orders items by the position of their section in [sections]; unmatched items get -1.
 */
class SectionComparator<T>(val sections: List<SectionsData>) : Comparator<Any?> {

    /**
     * Each side is found by a linear scan of sections. Null items, items that are not
     * IdentifiableData and unmatched ids get -1 and sort first; with sections [A, B], an item of B
     * (1) sorts after one of A (0).
     */
    override fun compare(o1: Any?, o2: Any?): Int {
        val a = o1 as UniversalRvData?
        val sectionIndexA = this.sections.indexOfFirst { a is IdentifiableData && it.id == a.identificationData?.id }
        val b = o2 as UniversalRvData?
        val sectionIndexB = this.sections.indexOfFirst { b is IdentifiableData && it.id == b.identificationData?.id }
        return compareValues(sectionIndexA, sectionIndexB)
    }
}
