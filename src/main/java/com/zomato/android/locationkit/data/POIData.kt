package com.zomato.android.locationkit.data

import java.io.Serializable

/**
 * A point of interest near the pinned location.
 */
class POIData : Serializable
