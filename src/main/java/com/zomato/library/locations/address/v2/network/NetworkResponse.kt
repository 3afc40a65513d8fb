package com.zomato.library.locations.address.v2.network

import java.io.Serializable

/**
 * The outcome of a call of the address screens.
 */
class NetworkResponse : Serializable
