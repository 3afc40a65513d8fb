/*
 * Supplies the cart RecyclerView's spacing decoration with each row's spacing by reading the
 * adapter item at that position.
 */
package com.application.zomato.zomatoPayV3.view

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerSpacingDecoration

class CartSpacingProvider(val cartFragment: ZomatoPayV3CartFragment) :
    RecyclerSpacingDecoration.SpacingConfigurationProvider {
    override fun getSpacingConfiguration(pos: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        // Only pos is used; an item that is not a SpacingConfigurationHolder gets null spacing.
        return (cartFragment.adapter.getItem(pos) as? SpacingConfigurationHolder)?.spacingConfiguration
    }
}
