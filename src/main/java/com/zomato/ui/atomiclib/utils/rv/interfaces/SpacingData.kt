package com.zomato.ui.atomiclib.utils.rv.interfaces

/**
 * The spacing around a list's item.
 */
class SpacingData
