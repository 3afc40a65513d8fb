package com.zomato.library.locations.address.v2.models

import java.io.Serializable

/**
 * A location chosen on the address screens.
 */
class LocationSelection : Serializable
