package com.zomato.android.locationkit.data

import java.io.Serializable

/**
 * The header the location screens show over the map.
 */
class HeaderInfo : Serializable
