package com.library.zomato.ordering.dine.paymentStatus.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.application.zomato.R

/**
 * Dine-in payment status page; pageTitleContainer is its title bar.
 */
class DinePaymentStatusFragment : Fragment() {

    lateinit var pageTitleContainer: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_dine_payment_status, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pageTitleContainer = view.findViewById(R.id.page_title_container)
    }
}
