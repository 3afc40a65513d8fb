package com.application.zomato.gold.newgold.cart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.application.zomato.brandreferral.view.CallbackObserver
import com.zomato.lifecycle.LifecycleObserverUtils
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader

/**
 * The gold membership cart; its cart button shows a loader while the cart is being placed.
 */
class GoldCartFragment : Fragment() {

    class Binding(val cartButton: ZButtonWithLoader)

    var binding: Binding? = null

    /** True while the cart is being placed. */
    val cartLoadingLD = MutableLiveData<Boolean>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ZButtonWithLoader(inflater.context).also { binding = Binding(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LifecycleObserverUtils.observe(cartLoadingLD, viewLifecycleOwner, CallbackObserver(this, 2))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
