package com.zomato.android.locationkit.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * A location as a search shows it: its title and subtitle, and the location it stands for.
 */
data class LocationSearchViewData(
    var title: String? = null,
    var subtitle: String? = null,
    var zomatoLocation: ZomatoLocation? = null,
) : UniversalRvData, Serializable
