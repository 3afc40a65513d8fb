package com.library.zomato.ordering.dine.suborderCart.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.application.zomato.R

/**
 * Dine-in sub-order cart page; pgFailure is the payment-failure strip, hidden until a payment fails.
 */
class DineSuborderCartFragment : Fragment() {

    lateinit var pgFailure: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_dine_suborder_cart, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pgFailure = view.findViewById(R.id.pg_failure)
    }
}
