package com.zomato.ui.atomiclib.snippets

import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * The footer shown over the keyboard, with two buttons.
 */
class KeyboardFooterData(private val button1Data: ButtonData? = null, private val button2Data: ButtonData? = null) : Serializable {
    fun getButton1Data(): ButtonData? = button1Data
    fun getButton2Data(): ButtonData? = button2Data
}
