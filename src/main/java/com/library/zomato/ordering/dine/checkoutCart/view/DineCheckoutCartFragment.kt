package com.library.zomato.ordering.dine.checkoutCart.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.application.zomato.R

/**
 * Dine-in checkout cart page; pgFailure is the payment-failure strip, hidden until a payment fails.
 */
class DineCheckoutCartFragment : Fragment() {

    var pgFailure: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_dine_checkout_cart, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pgFailure = view.findViewById(R.id.pg_failure)
    }

    override fun onDestroyView() {
        pgFailure = null
        super.onDestroyView()
    }
}
