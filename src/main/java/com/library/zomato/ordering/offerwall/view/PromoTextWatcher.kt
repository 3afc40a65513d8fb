package com.library.zomato.ordering.offerwall.view

import android.text.Editable
import android.text.TextWatcher

/**
 * Typing in the promo page's field: apply is offered for a non-empty code, and a shown error gives
 * way to the page's subtitle again.
 */
class PromoTextWatcher(private val fragment: PromoFragmentV2) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        fragment.promoEditText?.setRightActionEnabled(!s.isNullOrBlank())
        if (fragment.promoSubtitle?.tag == TAG_ERROR) fragment.showSubtitle(fragment.viewModel.getSearchBarLD().value, false)
    }
}
