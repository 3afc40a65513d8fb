package com.library.zomato.ordering.newcart.customviews

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A sheet of cart actions shown over the cart, under the tag "GenericCartActionBottomSheet".
 */
class GenericCartActionBottomSheet : BottomSheetDialogFragment()
