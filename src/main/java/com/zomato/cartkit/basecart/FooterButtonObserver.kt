/*
 * Binds observed footer button data to the fragment's action button, routes clicks to the view
 * model's onFooterClick, and, while the button is visible, hides the footer and tracks an
 * impression for the data.
 */
package com.zomato.cartkit.basecart

import android.view.View
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicLibInit

internal class FooterButtonObserver(private val fragment: BaseCartFragment) : Function1<ButtonData?, Unit> {
    override fun invoke(data: ButtonData?) {
        fragment.actionButton?.setButtonData(data, R.dimen.dimen_0)
        // Setting a new listener replaces the previous one, so repeated emissions keep a single
        // click handler.
        fragment.actionButton?.setOnClickListener { view ->
                    fragment.getViewModel()?.onFooterClick()
                }
        if (fragment.actionButton?.visibility == View.VISIBLE) {
            fragment.footer?.visibility = View.GONE
            AtomicLibInit.provider?.actionHandler()?.trackImpression(data)
        }
        
    }
}
