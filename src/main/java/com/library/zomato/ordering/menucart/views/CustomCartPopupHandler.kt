/*
 * Hands popup data to the fragment to show a custom cart popup; null input throws
 * NullPointerException at the assertion.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.data.CustomCartPopupData

internal class CustomCartPopupHandler(private val cartFragment: BaseCartFragment) :
    Function1<CustomCartPopupData?, Unit> {
    override fun invoke(popupData: CustomCartPopupData?) {
        cartFragment.showCustomCartPopup(popupData!!)
    }
}
