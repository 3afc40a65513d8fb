package com.zomato.crystal.data

import java.io.Serializable

/**
 * The order tracking page's data as its parts share it.
 */
class CrystalPageData : Serializable
