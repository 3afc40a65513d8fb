package com.zomato.crystal.data

/**
 * The event-bus key under which the crystal (order tracking) screens post their events.
 */
object CrystalEventKey
