package com.zomato.ui.lib.data.map

import java.io.Serializable

/**
 * What a map snippet shows.
 */
class MapData : Serializable
