package com.zomato.library.locations.address.activity

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.zomato.library.locations.address.viewmodel.AddressFormViewModel

/** The page of the address form. */
class AddressFormActivity : AppCompatActivity() {
    fun getViewModel(): AddressFormViewModel = ViewModelProvider(this)[AddressFormViewModel::class.java]
}
