package com.library.zomato.ordering.searchv14

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * The search results page.
 */
class SearchV14Fragment : Fragment() {

    fun getFilterViewModel(): SearchFilterViewModel = ViewModelProvider(this)[SearchFilterViewModel::class.java]
}
