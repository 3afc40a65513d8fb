package com.zomato.cartkit.genericcartV2

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.snippets.GenericCartButton

/**
 * A generic cart page: its checkout button runs the page's checkout action, showing a loader while
 * an order is placed; other actions of the page run through the app.
 */
class GenericCartFragment : Fragment() {

    class Binding(val root: View, val checkoutButton: GenericCartButton?)

    var binding: Binding? = null

    fun getCartViewModel(): GenericCartViewModel = ViewModelProvider(this)[GenericCartViewModel::class.java]

    fun handleCartAction(action: ActionItemData) = ActionItemResolver.resolve(action, activity)

    fun handleCheckoutClickAction(action: ActionItemData?) = ActionItemResolver.resolve(action, activity)
}
