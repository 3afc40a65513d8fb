package com.zomato.walletkit.wallet.cart

import com.zomato.ui.atomiclib.data.action.ActionItemData
import androidx.lifecycle.LiveData
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5.MultilineTextSnippetDataType5

/** The wallet cart page's state: the info block shown above the amount input. */
interface ZWalletBaseCartVM {
    val infoContainerLD: LiveData<MultilineTextSnippetDataType5>?

    /** The actions the page's buttons run, for the page to resolve. */
    val actionLD: LiveData<ActionItemData>

    fun handleClickActions(action: ActionItemData)
}
