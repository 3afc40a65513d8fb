/*
 * Styles each row of the cart RecyclerView by inspecting the adapter item at that position. Top
 * radius, bottom radius and background color come from the item when it implements
 * CornerRadiusProvider or BgColorProvider, and every other style query returns null.
 */
package com.application.zomato.zomatoPayV3.view

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderDataProvider
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusProvider
import com.zomato.ui.lib.data.DecorationData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetDecorationHelper

/**
 * The RecyclerView is used only for a context to resolve colors; item data comes from
 * cartFragment.adapter, so positions must index that adapter.
 */
class CartItemStyleProvider(val recyclerView: RecyclerView, val cartFragment: ZomatoPayV3CartFragment) :
    SnippetDecorationHelper.StyleProvider {
    override fun getDecorationData(position: Int): DecorationData? {
        return null
    }

    override fun getTopRadius(position: Int): Float? {
        // The safe cast turns a null item, or one that is not a CornerRadiusProvider, into a null
        // radius.
        return (cartFragment.adapter.getItem(position) as? CornerRadiusProvider)?.getTopRadius()
    }

    override fun shouldDrawBackground(position: Int): Boolean? {
        return null
    }

    override fun getDecorationTag(position: Int): String? {
        return null
    }

    override fun getStrokeColor(position: Int): Int? {
        return null
    }

    override fun getBorderData(position: Int): BorderDataProvider? {
        return null
    }

    override fun getCornerRadiusData(position: Int): CornerRadiusData? {
        return null
    }

    override fun getConfig(): SnippetDecorationHelper.Config? {
        return null
    }

    override fun getElevation(position: Int): Float? {
        return null
    }

    override fun getBottomRadius(position: Int): Float? {
        return (cartFragment.adapter.getItem(position) as? CornerRadiusProvider)?.getBottomRadius()

    }

    override fun getBackgroundColor(position: Int): Int? {
        // Color data is turned into a color Int through the RecyclerView's context; a missing
        // BgColorProvider, a null bgColor or a null context each give null.
        return (cartFragment.adapter.getItem(position) as? BgColorProvider)?.bgColor?.let {
            recyclerView.context?.getColorFromData(it)
        }
    }

}
