/*
 * Hosts the cart screen. It holds the cart view model, opens the gifting page through an
 * activity-result launcher, runs the click actions of tapped snippet buttons, and forwards payment
 * results to the view model.
 */
package com.daldelia.quickdelivery.ui.screens.cart.views

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.ui.base.payments.views.BasePaymentFragment
import com.daldelia.quickdelivery.ui.screens.cart.CartViewModel
import com.google.android.exoplayer2.source.rtsp.k_2
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * The quick-delivery cart.
 */
class CartFragment : BasePaymentFragment(), CartSnippetInteraction {

    /**
     * Created on first use; the provider keeps one instance per fragment, so the initializer runs
     * only when none is stored yet.
     */
    private val cartVM by lazy {
        ViewModelProvider(this, viewModelFactory {
            initializer {
                k_2(this@CartFragment, 14).get() as CartViewModel
            }
        })[CartViewModel::class.java]
    }

    fun getCartViewModel(): CartViewModel = cartVM

    /** Opens the gifting page; its result (1010 reload, 1020 gift, 1030 no gift) updates the cart. */
    @Suppress("UNCHECKED_CAST")
    val giftingLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), k_2(this, 13) as ActivityResultCallback<ActivityResult>)

    /**
     * Runs the click action of a tapped cart snippet's button.
     */
    override fun handleSnippetClick(buttonData: ButtonData?) {
        // A fragment that is not attached has no context, so the action is dropped.
        val ctx = context ?: return
        // A null button or a null click action gives an empty list, so nothing runs.
        ActionManager.handleActions(ctx, listOfNotNull(buttonData?.clickAction))
    }

    override fun onPaymentResult(orderId: String) {
        // The view model reads the gateway's status and publishes it; when the order is paid, it
        // sets every item's quantity to 0 and clears the gift form.
        getCartViewModel().onPaymentResult(orderId)
    }
}
