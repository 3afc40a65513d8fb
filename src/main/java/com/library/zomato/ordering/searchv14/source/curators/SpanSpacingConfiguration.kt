/*
 * Supplies a RecyclerView spacing decoration with per-item bottom spacing for span-based rows. The
 * span count is read from the item's own span layout config in the UniversalAdapter.
 */
package com.library.zomato.ordering.searchv14.source.curators

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.application.zomato.R
import com.zomato.commons.helpers.ListHelper
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerSpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigHolder

class SpanSpacingConfiguration : RecyclerSpacingDecoration.SpacingConfigurationProvider {
    override fun getSpacingConfiguration(itemPosition: Int, view: View, boundAdapter: RecyclerView): SpacingConfiguration? {
        // The span count comes from the item at the view's adapter position, while the remainder
        // below uses the itemPosition argument.
        val position = boundAdapter.getChildAdapterPosition(view)
        val adapter = boundAdapter.adapter
        val universalAdapter = adapter as? UniversalAdapter
        val data = universalAdapter?.items
        val dataObject = ListHelper.getOrNull(position, data) as? SpanLayoutConfigHolder
        val spanLayoutConfig = dataObject?.spanLayoutConfig
        // Without a UniversalAdapter, a matching item or a span config, the span count is 1, so
        // every item takes the femto spacing.
        val spanSize = spanLayoutConfig?.layoutSectionCount ?: 1
        // The last item in each row of the span gets the smaller bottom spacing.
        val bottomSpacing = when(itemPosition.rem(spanSize))
        {
            // For example, with span count 3, itemPosition 5 leaves remainder 2 and takes femto,
            // while itemPosition 4 leaves 1 and takes macro.
            spanSize - 1 -> {
                R.dimen.sushi_spacing_femto
            }
            else -> {
                R.dimen.sushi_spacing_macro
            }
        }
        // Only the fourth spacing value is set; the other three are 0.
        return CuratorSpacingUtils.buildSpacingConfiguration(0, 0, 0, bottomSpacing)
    }
}
