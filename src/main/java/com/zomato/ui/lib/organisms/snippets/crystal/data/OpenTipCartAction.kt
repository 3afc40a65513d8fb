package com.zomato.ui.lib.organisms.snippets.crystal.data

import java.io.Serializable

/**
 * Opens the cart of a tip for the rider; [defaultTipFlag] picks the tip chosen first.
 */
data class OpenTipCartAction(val defaultTipFlag: Boolean? = null) : Serializable
