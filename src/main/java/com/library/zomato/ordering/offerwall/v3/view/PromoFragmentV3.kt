/*
 * Hosts the offers wall with a PromoFlowViewModel scoped to this fragment, and passes each action
 * it emits to ActionItemResolver with the fragment's activity.
 */
package com.library.zomato.ordering.offerwall.v3.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.newpromos.viewmodel.PromoFlowViewModel
import com.library.zomato.ordering.utils.ActionItemResolver

/**
 * The offers wall; the actions its view model asks for run against the activity.
 */
class PromoFragmentV3 : Fragment() {

    /**
     * Every call returns the same instance for this fragment while it lives.
     */
    fun getViewModel(): PromoFlowViewModel = ViewModelProvider(this)[PromoFlowViewModel::class.java]

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view's lifecycle, so actions stop arriving once the view is destroyed; the
        // activity passed may be null.
        getViewModel().actionLD.observe(viewLifecycleOwner) { ActionItemResolver.resolve(it, activity) }
    }
}
