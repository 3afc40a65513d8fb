package com.zomato.crystal.data

/**
 * The crystal event key under its short name; registering with [CrystalEventKey] and
 * unregistering with [CrystalEvent] address the same key.
 */
typealias CrystalEvent = CrystalEventKey
