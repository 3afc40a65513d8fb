package com.library.zomato.ordering.newcart.view

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.menucart.rv.data.MenuCartItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOfferData
import com.library.zomato.ordering.menucart.rv.renderers.MenuCartItemVR
import com.library.zomato.ordering.menucart.rv.renderers.cart.CartOfferVR
import com.library.zomato.ordering.newcart.communicators.O2CartCommunicator
import com.library.zomato.ordering.newcart.repo.O2CartRepository
import com.library.zomato.ordering.newcart.viewmodel.O2CartStateViewModel
import com.library.zomato.ordering.newcart.viewmodel.O2CartViewModel
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.cartkit.basecart.BaseCartFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.organisms.snippets.helper.BackgroundItemDecoration
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetDataType79
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.ZV2ImageTextSnippetType79

/**
 * Runs the taps of the O2 cart's snippets: a refresh or any other action goes to the cart's shared state,
 * which the page observes; without that state the action runs on [activity].
 */
open class O2CartInteractionHandler(
    private val activity: FragmentActivity,
    private val communicator: O2CartCommunicator,
    private val repository: O2CartRepository,
    private val stateViewModel: O2CartStateViewModel?,
) : ZV2ImageTextSnippetType79.Interaction {

    fun handleClickAction(action: ActionItemData?) {
        action ?: return
        val state = stateViewModel
        when {
            state == null -> ActionItemResolver.resolve(action, activity)
            action.actionType == BaseCartFragment.ACTION_REFRESH_CART -> state.onCartRefresh()
            else -> state.onCartAction(action)
        }
    }

    override fun onV2ImageTextSnippetType79Clicked(view: View, data: V2ImageTextSnippetDataType79) = handleClickAction(data.clickAction)
}

/** A dish's stepper: the quantity asked for is kept, and the cart fetched with it. */
class O2CartItemInteraction(private val fragment: O2CartFragment) : MenuCartItemVR.Interaction {
    override fun onQuantityChanged(data: MenuCartItemData, quantity: Int) {
        val itemId = data.id ?: return
        fragment.getRepository().setQuantity(itemId, quantity)
        val state = (fragment.getViewModel() as? O2CartViewModel)?.cartStateViewModel
        if (state != null) state.onCartItemsChanged() else fragment.getViewModel()?.refreshCart(true)
    }
}

/** An offer's tap runs its action on the page. */
class O2CartOnActionClick(private val fragment: O2CartFragment) : CartOfferVR.Interaction {
    override fun onOfferClicked(action: ActionItemData?) = fragment.onActionItemClick(action)
}

/** Sticky snippets run their actions on the activity they are shown in. */
class StickySnippetInteraction : ZV2ImageTextSnippetType79.Interaction {
    override fun onV2ImageTextSnippetType79Clicked(view: View, data: V2ImageTextSnippetDataType79) {
        ActionItemResolver.resolve(data.clickAction, UiUtils.getActivity(view.context))
    }
}

/** Offers sit two to a row; every other row takes the full width. */
class O2CartSpanConfig(private val fragment: O2CartFragment) : SpanLayoutConfigGridLayoutManager.SpanLayoutConfigProvider {
    override fun getSpanSize(position: Int, spanCount: Int): Int? =
        if (fragment.adapter?.getItem(position) is CartOfferData) (spanCount / 2).coerceAtLeast(1) else null
}

/** On a full page the cooking instructions sit on a card; a bottom sheet draws none. */
class O2CartDecorationConfig(private val fragment: O2CartFragment, private val adapter: UniversalAdapter) :
    BackgroundItemDecoration.BackgroundProvider {
    override fun shouldDrawBackground(position: Int): Boolean {
        if (fragment.getCartInitModel()?.pageType == "bottomSheet") return false
        val item = adapter.getItem(position) as? V2ImageTextSnippetDataType79
        return item?.getIdentificationData()?.getId() == O2CartSnippetMapper.COOKING_INSTRUCTIONS_ID
    }
}
