package com.zomato.android.zcommons.baseClasses

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the app's bottom sheets.
 */
open class BaseBottomSheetProviderFragment : BottomSheetDialogFragment()
