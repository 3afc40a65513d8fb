package com.zomato.android.locationkit.data

import java.io.Serializable

/**
 * What the map pin tells about the pinned location.
 */
class PinLocationInfo : Serializable
