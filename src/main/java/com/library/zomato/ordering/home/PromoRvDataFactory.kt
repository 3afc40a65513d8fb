package com.library.zomato.ordering.home

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.foodRescue.viewmodel.ZomatoFoodRescueBottomSheetVM
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

object PromoRvDataFactory {

    /**
     * The renderers of the snippets a promo list can hold, wired to the view model's interaction
     * provider.
     */
    @JvmStatic
    fun getSnippetRenderers(
        viewModel: ZomatoFoodRescueBottomSheetVM,
        lifecycleOwner: LifecycleOwner
    ): MutableList<BaseViewRenderer<out UniversalRvData, out RecyclerView.ViewHolder>> {
        return mutableListOf(PromoSnippetVR(viewModel.interactionProvider, lifecycleOwner))
    }
}
