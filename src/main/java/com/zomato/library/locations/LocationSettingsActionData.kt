package com.zomato.library.locations

import java.io.Serializable

/**
 * The action that asks for the location permission, or the device's location once it is granted.
 */
class LocationSettingsActionData : Serializable
