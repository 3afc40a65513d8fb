package com.zomato.ui.atomiclib.utils.rv.data

/**
 * A list row that scrolls sideways through its own items.
 */
interface HorizontalRvData : UniversalRvData {
    val horizontalListItems: List<UniversalRvData>?

    /** Records the span count that the row's staggered grid was laid out with. */
    fun setTotalStaggeredGridLayoutManagerSpan(span: Int)

    /** The recorded span count; 0 before the row was laid out as a staggered grid. */
    fun getTotalStaggeredGridLayoutManagerSpan(): Int
}
