/*
 * The address form activity, which exposes a retry listener for its error view and a getter for
 * its AddressFormViewModel.
 */
package com.zomato.library.locations.address.activity

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.daldelia.quickdelivery.ui.screens.print.views.ViewCallbackDispatcher
import com.zomato.library.locations.address.viewmodel.AddressFormViewModel

/** The page of the address form. */
class AddressFormActivity : AppCompatActivity() {
    /** The error view's retry. */
    val retryClickListener = ViewCallbackDispatcher(this, 25)

    /**
     * ViewModelProvider returns the same activity-scoped instance on every call, so callers share
     * one model.
     */
    fun getViewModel(): AddressFormViewModel = ViewModelProvider(this)[AddressFormViewModel::class.java]
}
