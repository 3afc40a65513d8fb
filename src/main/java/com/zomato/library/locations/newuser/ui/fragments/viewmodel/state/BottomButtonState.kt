package com.zomato.library.locations.newuser.ui.fragments.viewmodel.state

import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * The bottom button of the new-user location screen.
 */
data class BottomButtonState(
    val buttonData: ButtonData? = null,
)
