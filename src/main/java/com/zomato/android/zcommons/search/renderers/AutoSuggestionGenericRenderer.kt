/*
 * Binds each Data row to an AutoSuggestGenericViewHolder built on a bare FrameLayout. All binding
 * is left to the holder's bind, which gets the row together with its whole suggestion block, so
 * block-wide values such as the shared tracking data stay reachable.
 */
package com.zomato.android.zcommons.search.renderers

import android.view.ViewGroup
import android.widget.FrameLayout
import com.zomato.android.zcommons.search.data.AutoSuggestData
import com.zomato.android.zcommons.search.viewholders.AutoSuggestGenericViewHolder
import com.zomato.android.zcommons.search.viewholders.AutoSuggestListener
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

/**
 * Draws suggestion rows; taps go to [listener].
 */
class AutoSuggestionGenericRenderer(private val listener: AutoSuggestListener?) :
    BaseViewRenderer<AutoSuggestionGenericRenderer.Data, AutoSuggestGenericViewHolder>(Data::class.java) {

    /** A row, [data], of the suggestion block [autoSuggestData]. */
    class Data(val data: AutoSuggestData.SuggestionItem, val autoSuggestData: AutoSuggestData) : UniversalRvData

    /**
     * Every holder gets the same listener given to this renderer.
     */
    override fun createViewHolder(parent: ViewGroup) = AutoSuggestGenericViewHolder(FrameLayout(parent.context), listener)

    override fun bindView(item: Data, holder: AutoSuggestGenericViewHolder) = holder.bind(item)
}
