/*
 * A text view for a cart item: setData shows the title and keeps the whole data, button included,
 * in currentData, which only setData can change. Taps go to a SnippetClickListener built with this
 * view and type 1; interaction holds the callback that takes a button's action.
 */
package com.zomato.ui.lib.organisms.snippets.cart.cartItem

import android.content.Context
import android.widget.TextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.atomiclib.utils.rv.helper.RvViewHolderBase
import com.zomato.ui.lib.organisms.snippets.calculation.SnippetClickListener
import java.io.Serializable

data class CartItemSnippetType1Data(val title: TextData? = null, val buttonData: ButtonData? = null) : Serializable

/**
 * A cart item; a tap hands its button's action to [interaction].
 */
class CartItemSnippetType1(context: Context) : TextView(context), RvViewHolderBase<CartItemSnippetType1Data> {

    interface Interaction {
        fun onCartItemSnippetType1ButtonClicked(action: ActionItemData?)
    }

    var interaction: Interaction? = null
    var currentData: CartItemSnippetType1Data? = null
        private set

    init {
        setOnClickListener(SnippetClickListener(this, 1))
    }

    override fun setData(data: CartItemSnippetType1Data?) {
        // currentData is replaced even when data is null, so a cleared row drops its old button.
        currentData = data
        UiUtils.setTextData(this, data?.title)
    }
}
