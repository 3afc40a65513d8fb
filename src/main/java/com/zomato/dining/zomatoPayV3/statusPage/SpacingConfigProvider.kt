/*
 * Supplies per-item spacing to the recycler spacing decoration. The item at the given position in
 * the fragment's adapter list is fetched through ListUtils2.getItemAt. Its spacing configuration
 * is returned only when the item is a SpacingConfigurationHolder; any other item yields null.
 */
package com.zomato.dining.zomatoPayV3.statusPage

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerSpacingDecoration

class SpacingConfigProvider(val fragment: ZPayDiningStatusFragment) : RecyclerSpacingDecoration.SpacingConfigurationProvider {
    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView,
    ): SpacingConfiguration? {
        return (ListUtils2.getItemAt(
            position,
            fragment.adapter.items
        ) as? SpacingConfigurationHolder)?.spacingConfiguration
    }
}
