package com.zomato.reviewsFeed.obp

import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A page that curates the rows of an ordering-by-photo restaurant list from the server's restaurant.
 */
abstract class ObpDataCurator : Fragment() {
    val rvItems = mutableListOf<UniversalRvData>()
}
