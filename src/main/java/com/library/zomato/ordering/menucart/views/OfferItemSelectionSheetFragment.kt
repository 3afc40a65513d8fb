package com.library.zomato.ordering.menucart.views

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.menucart.viewmodels.OfferItemSelectionViewModel

/**
 * Sheet where the user picks the free item of an offer; the bottom button applies the pick.
 */
class OfferItemSelectionSheetFragment : BottomSheetDialogFragment() {

    var viewModel: OfferItemSelectionViewModel? = null

    var interaction: Interaction? = null

    interface Interaction {
        fun onBottomButtonClicked()
    }
}
