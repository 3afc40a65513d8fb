package com.daldelia.quickdelivery.ui.screens.cart.views

import androidx.fragment.app.Fragment
import com.daldelia.quickdelivery.base.action.ActionManager
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * The quick-delivery cart.
 */
class CartFragment : Fragment() {

    /**
     * Runs the click action of a tapped cart snippet's button.
     */
    fun handleSnippetClick(buttonData: ButtonData?) {
        val ctx = context ?: return
        ActionManager.handleActions(ctx, listOfNotNull(buttonData?.clickAction))
    }
}
