package com.application.zomato.red.screens.refundMembership.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.G
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.application.zomato.brandreferral.view.CallbackObserver
import com.application.zomato.red.screens.refundMembership.domain.RefundMembershipInteractor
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

    /** The refund's state; a tap on the page fetches it again. */
    var interactor: RefundMembershipInteractor? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        interactor = RefundMembershipInteractor()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ZTextView(inflater.context).apply {
            text = arguments?.getString("message")
            setOnClickListener(G(this@ProMembershipRefundSuccessFragment, 18)::onClick)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LifecycleObserverUtils.observe(refundActionLD, viewLifecycleOwner, CallbackObserver(this, 7))
        interactor?.repository?.dataLD?.observe(viewLifecycleOwner) { result ->
            result.data?.message?.let { (view as ZTextView).text = it }
        }
    }
}
