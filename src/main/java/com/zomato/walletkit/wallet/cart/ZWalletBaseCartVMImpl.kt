/*
 * Backs the wallet cart page. loadPage passes cartResourceLD to the constructor's fetchCart, which
 * fills it. handleClickActions posts tapped actions to actionLD, and retryClickCallback is a
 * DispatchingCallback built with this ViewModel.
 */
package com.zomato.walletkit.wallet.cart

import com.zomato.ui.atomiclib.data.action.ActionItemData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.preferences.domain.DispatchingCallback
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.interfaces.ViewClickCallback
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5.MultilineTextSnippetDataType5
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * The wallet's add-money cart as it loads through [fetchCart]; the error's retry loads it again.
 */
open class ZWalletBaseCartVMImpl(
    private val fetchCart: (MutableLiveData<Resource<List<SnippetResponseData>>>) -> Unit
) : ViewModel(), ZWalletBaseCartVM {
    val cartResourceLD = MutableLiveData<Resource<List<SnippetResponseData>>>()
    val retryClickCallback: ViewClickCallback = DispatchingCallback(this, 30)

    override val infoContainerLD = MutableLiveData<MultilineTextSnippetDataType5>()

    override val actionLD = MutableLiveData<ActionItemData>()

    fun loadPage() = fetchCart(cartResourceLD)

    override fun handleClickActions(action: ActionItemData) {
        // Setting value needs the main thread. LiveData doesn't compare values, so repeating an
        // action delivers it again.
        actionLD.value = action
    }
}
