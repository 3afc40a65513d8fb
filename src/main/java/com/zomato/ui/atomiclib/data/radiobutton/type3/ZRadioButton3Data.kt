package com.zomato.ui.atomiclib.data.radiobutton.type3

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * A radio button of type 3 with a button of its own.
 */
data class ZRadioButton3Data(
    val buttonData: ButtonData? = null,
) : UniversalRvData, Serializable
