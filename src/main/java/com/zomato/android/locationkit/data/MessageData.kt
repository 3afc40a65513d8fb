package com.zomato.android.locationkit.data

import java.io.Serializable

/**
 * A message the location screens show, e.g. an error.
 */
class MessageData : Serializable
