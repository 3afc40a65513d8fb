package com.library.zomato.ordering.home

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.foodRescue.viewmodel.ZomatoFoodRescueBottomSheetVM
import com.library.zomato.ordering.newpromos.view.viewrender.PromoVoucherSnippetVR
import com.library.zomato.ordering.newpromos.viewmodel.PromoFlowViewModel
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.ZV2ImageTextSnippetType79
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType79VR

object PromoRvDataFactory {

    /**
     * [base] and [extra] renderers, and for the snippet types none of them draws, the default snippet
     * renderers with their taps going to [interaction].
     */
    @JvmStatic
    fun createRenderers(
        interaction: ZV2ImageTextSnippetType79.Interaction?,
        base: List<BaseViewRenderer<out UniversalRvData, out RecyclerView.ViewHolder>>,
        extra: List<BaseViewRenderer<out UniversalRvData, out RecyclerView.ViewHolder>>,
    ): List<BaseViewRenderer<out UniversalRvData, out RecyclerView.ViewHolder>> {
        val renderers = base + extra
        val defaults = listOf(V2ImageTextSnippetType79VR(interaction)).filter { default -> renderers.none { it.type == default.type } }
        return renderers + defaults
    }

    @JvmStatic
    fun createRenderers(
        interaction: ZV2ImageTextSnippetType79.Interaction?,
        renderers: List<BaseViewRenderer<out UniversalRvData, out RecyclerView.ViewHolder>>,
    ) = createRenderers(interaction, emptyList(), renderers)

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

    /** The renderers of the promo page's list, its taps going to [viewModel]. */
    @JvmStatic
    fun getConstants(viewModel: PromoFlowViewModel): List<BaseViewRenderer<out UniversalRvData, out RecyclerView.ViewHolder>> =
        listOf(PromoVoucherSnippetVR(viewModel))
}
