package com.zomato.ui.atomiclib.utils.rv.data

/**
 * The spacing a list item asks for around itself.
 */
interface SpacingConfiguration
