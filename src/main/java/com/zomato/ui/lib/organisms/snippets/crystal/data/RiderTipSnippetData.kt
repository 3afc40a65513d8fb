package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * The snippet that offers to tip the rider.
 */
data class RiderTipSnippetData(val bottomButton: ButtonData = ButtonData()) : Serializable
