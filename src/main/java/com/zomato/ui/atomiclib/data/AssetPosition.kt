package com.zomato.ui.atomiclib.data

import java.io.Serializable

/**
 * Where an asset sits in a row of assets: its index, counted from the start.
 */
data class AssetPosition(val index: Int) : Serializable
