package com.library.zomato.ordering.crystalrevolution.postorderpayment

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Sheet where the user pays for an order after placing it.
 */
class PostOrderPaymentBottomSheet : BottomSheetDialogFragment()
