package com.library.zomato.ordering.orderscheduling

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.application.zomato.brandreferral.view.CallbackObserver
import com.zomato.lifecycle.LifecycleObserverUtils
import com.zomato.ui.atomiclib.molecules.ShimmerView
import androidx.fragment.app.Fragment
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * Lets the user pick when an order is delivered; its buttons run their actions.
 */
class OrderScheduleSelectorFragment : Fragment() {

    /** What the selector opens with. */
    class InitModel : Serializable

    /** Told the time the user picks. */
    interface SelectorListener

    lateinit var shimmerView: ShimmerView
    val shimmerVisibilityLD = MutableLiveData<Boolean?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ShimmerView(inflater.context).also { shimmerView = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LifecycleObserverUtils.observe(shimmerVisibilityLD, viewLifecycleOwner, CallbackObserver(this, 21))
    }

    fun handleButtonAction(button: ButtonData?) {
        ActionItemResolver.resolve(button?.clickAction, activity)
    }
}
