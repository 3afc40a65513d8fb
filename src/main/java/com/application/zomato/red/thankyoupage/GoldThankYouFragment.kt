/*
 * Shows a list of items in a RecyclerView built in code, with a single adapter that is created
 * lazily. Items reach the fragment through itemsLD. The fragment hands itemsLD to a
 * CallbackObserver bound to itself, so what happens to each list is decided there, and only while
 * the view exists.
 */
package com.application.zomato.red.thankyoupage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.brandreferral.view.CallbackObserver
import com.zomato.lifecycle.LifecycleObserverUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The gold thank-you page: the items the purchase answer lists.
 */
class GoldThankYouFragment : Fragment() {

    /**
     * Created on the first read of value, which onCreateView does. It starts empty, and because
     * the Lazy lives as long as the fragment, a recreated view gets the same adapter instance.
     */
    val adapterLazy: Lazy<UniversalAdapter> = lazy { UniversalAdapter(emptyList()) }
    /**
     * Nullable and public, so the code that owns the fragment supplies the items by setting this
     * LiveData.
     */
    val itemsLD = MutableLiveData<List<UniversalRvData>?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = adapterLazy.value
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner rather than to the fragment, so observation follows the
        // view's lifetime, which can end before the fragment's does.
        LifecycleObserverUtils.observe(itemsLD, viewLifecycleOwner, CallbackObserver(this, 8))
    }
}
