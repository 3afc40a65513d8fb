package com.application.zomato.red.screens.refundMembership.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.application.zomato.brandreferral.view.CallbackObserver
import com.zomato.lifecycle.LifecycleObserverUtils
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * The page shown once a membership refund is done; its actions go to the [RefundActionListener]
 * that hosts it.
 */
class ProMembershipRefundSuccessFragment : Fragment() {

    /** Told the action the user takes on the refund page. */
    interface RefundActionListener {
        fun onRefundAction(message: String)
    }

    val refundActionLD = MutableLiveData<String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ZTextView(inflater.context).apply { text = arguments?.getString("message") }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LifecycleObserverUtils.observe(refundActionLD, viewLifecycleOwner, CallbackObserver(this, 7))
    }
}
