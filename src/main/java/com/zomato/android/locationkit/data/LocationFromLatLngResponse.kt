package com.zomato.android.locationkit.data

import java.io.Serializable

/**
 * The server's answer for the location at a point of the map.
 */
class LocationFromLatLngResponse : Serializable
