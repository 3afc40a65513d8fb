package com.zomato.library.locations.address.v2.models

import java.io.Serializable

/**
 * How the location search bar of the address screens looks.
 */
class SearchBarConfig : Serializable
