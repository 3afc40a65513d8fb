package com.zomato.cartkit.genericcartV2

import androidx.lifecycle.ViewModel

class GenericCartViewModel : ViewModel() {
    /** The page the cart last loaded. */
    var genericCartPageResponse: GenericCartPageResponse? = null

    val pageResponse: GenericCartPageResponse?
        get() = genericCartPageResponse
}
