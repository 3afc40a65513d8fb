/*
 * Handles a tap on the retry control by asking the cart view model to retry payment and then
 * hiding the error text.
 */
package com.application.zomato.zomatoPayV3.view

import android.view.View
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment

class RetryPaymentClickListener(val cartFragment: ZomatoPayV3CartFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        cartFragment.vm.retryPayment()
        cartFragment.binding.errorText.visibility = View.GONE
    }
}
