package com.zomato.android.zcommons.genericlisting.view

import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.genericlisting.viewmodel.GenericListingViewModel

/**
 * Page showing a server-driven listing; its view model loads the page.
 */
class GenericListingFragment : Fragment() {
    var viewModel: GenericListingViewModel? = null
}
