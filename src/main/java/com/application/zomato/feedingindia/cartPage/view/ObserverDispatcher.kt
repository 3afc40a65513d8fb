/*
 * Routes each change of an observed LiveData to one of five handlers, picked by the kind given at
 * construction. The handler receives target and payload cast to the types it expects. Kind 0
 * refreshes a cart button, kind 2 posts a state and message and then clears a mediator, kind 3
 * debounces a delayed runnable and unfocuses the current address field, and any other kind runs a
 * wallet top-up payment. If target or payload does not match the kind, onChanged throws
 * ClassCastException when the observer fires.
 */
package com.application.zomato.feedingindia.cartPage.view

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.application.zomato.feedingindia.cartPage.domain.FeedingIndiaCartInteractor
import com.application.zomato.feedingindia.cartPage.domain.FeedingIndiaCartInteractorImpl
import com.application.zomato.user.profile.views.ProfileFragment
import com.zomato.dining.zomatoPayV3.ZomatoPayV3CartViewModelImpl
import com.zomato.gamification.handcricket.gameplay.DispatchRunnable
import com.zomato.library.locations.address.v2.rv.AddressFieldViewHolder
import com.zomato.library.locations.address.v2.viewmodels.AddressItemViewModel
import androidx.lifecycle.Observer as LiveDataObserver
import com.zomato.ui.lib.molecules.toolbar.ZToolBar
import payments.zomato.paymentkit.databinding.TopUpWalletBinding
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest
import payments.zomato.paymentkit.topupwallet.view.TopUpWalletActivity

/**
 * Shared observer whose behaviour is selected by [kind]; [target] and [payload]
 * carry the objects the chosen handler works on.
 */
class ObserverDispatcher(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val payload: Any?) : LiveDataObserver<Any?>
{
    override fun onChanged(arg: Any?)
    {
        // Kinds outside 0 to 3 all fall to the top-up handler, so their target and payload are
        // cast as a wallet binding and activity.
        when (kind)
        {
            0 ->
            {
                val newValue = arg as Boolean?
                return internalOnChanged_0(
                    newValue,
                    target as FeedingIndiaCartFragment,
                    payload as FeedingIndiaCartInteractorImpl,
                )
            }

            1 ->
            {
                val i = arg as Int?
                return internalOnChanged_1(
                    i,
                    target as ProfileFragment,
                    payload as ZToolBar,
                )
            }

            2 -> return internalOnChanged_2(
                arg as String?,
                target as ZomatoPayV3CartViewModelImpl,
                payload as MediatorLiveData<Any?>,
            )

            3 -> return internalOnChanged_3(
                arg as Boolean?,
                target as AddressFieldViewHolder,
                payload as AddressItemViewModel?,
            )

            else -> return internalOnChanged_4(
                arg as Boolean?,
                target as TopUpWalletBinding,
                payload as TopUpWalletActivity,
            )
        }
    }

    private fun internalOnChanged_0(newValue: Boolean?, fragment: FeedingIndiaCartFragment, e: FeedingIndiaCartInteractor) {
        // Button data and error are read once from the interactor's current values, not observed,
        // so either may be null here.
        val buttonData = e.cartButtonDataLD.value
        // A null emission counts as false, and a missing error is passed on as an empty string.
        val flag = newValue ?: false
        val errorText = e.cartButtonError.value
        fragment.updateCartButton(buttonData, flag, errorText ?: "")
    }

    private fun internalOnChanged_1(i: Int?, fragment: ProfileFragment, ztoolbar: ZToolBar) {
        if (i != null) {
            fragment.javaClass
        }
    }

    private fun internalOnChanged_2(arg: String?, the_impl: ZomatoPayV3CartViewModelImpl, imp: MediatorLiveData<Any?>) {
        var s = arg
        // State 1 is posted on every emission, including null.
        the_impl.stateLD.postValue(1)
        if (s != null) {
            // An empty string is treated like null, so only non-empty text reaches messageLD.
            if (s.length <= 0)
            {
                s = null
            }
            if (s != null)
            {
                the_impl.messageLD.postValue(s)
            }
        }
        // The mediator is posted null in every case. postValue delivers asynchronously on the main
        // thread.
        imp.postValue(null)
    }

    private fun internalOnChanged_3(newValue: Boolean?, thiz: AddressFieldViewHolder, c: AddressItemViewModel?) {
        var b = newValue
        // Only a true emission acts. Null and false are ignored.
        if (b == true) {
            // Clearing every pending callback first means a burst of true emissions leaves one
            // runnable, which fires 400 ms after the last emission.
            thiz.handler.removeCallbacksAndMessages(null)
            thiz.handler.postDelayed(DispatchRunnable(thiz, 3), 400)
            var focused: MutableLiveData<Boolean>?
            if (c != null) {
                // A null view model, current field or focus LiveData skips the unfocus step.
                val field = c.currentField
                if (field != null) {
                    focused = field.isFocused()
                    if (focused != null) {
                        focused.postValue(false)
                    }
                }
            }
        }
    }

    private fun internalOnChanged_4(arg: Boolean?, binding: TopUpWalletBinding, activity: TopUpWalletActivity) {
        // Only true starts a payment attempt.
        if (arg == true) {
            val editText2 = binding.inputField.editText
            val request = PreOrderPaymentRequest((if (editText2 != null) editText2.text else null).toString())
            val result = activity.paymentsFunctions.getPaymentResult(activity, activity.paymentInstrument, request)
            if (result.success) {
                activity.viewModel.onPaymentReady()
            } else {
                val b2 = result.redirect
                // On failure a redirect is required. A null redirect throws IllegalStateException
                // before the loading flag is cleared.
                checkNotNull(b2)
                activity.startActivityForResult(b2.intent, 2)
            }
            // Loading is cleared after either branch. setValue is synchronous, so this must run on
            // the main thread.
            activity.viewModel.loadingLD.setValue(false)
        }
    }
}
