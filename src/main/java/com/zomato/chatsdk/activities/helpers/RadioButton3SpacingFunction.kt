/*
 * Maps a list position to a spacing in pixels, read from a dimension resource, based on the
 * adapter's item at that position.
 */
package com.zomato.chatsdk.activities.helpers

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.commons.helpers.ListHelper as ListUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * Implements the (Int) -> Int function type so it can be passed where a position-to-spacing lambda
 * is expected, and it reads the adapter's current items on every call.
 */
internal class RadioButton3SpacingFunction(private val adapter: UniversalAdapter) : (Int) -> Int {
    override fun invoke(position: Int): Int {
        // A null result from the lookup fails the is check and takes the else branch.
        return if (ListUtils2.getItemOrNull(position, adapter.items) is ZRadioButton3Data) {
            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
        } else {
            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
        }
    }
}
