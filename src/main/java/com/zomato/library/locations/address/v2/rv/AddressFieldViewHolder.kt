package com.zomato.library.locations.address.v2.rv

import android.os.Handler
import android.os.Looper
import com.zomato.ui.atomiclib.molecules.ZTextInputField

/**
 * An address field's row; when its field asks for focus, the input takes it and the keyboard opens.
 */
class AddressFieldViewHolder(input: ZTextInputField) : AddressRvHolder(Binding(input, input)) {

    val handler = Handler(Looper.getMainLooper())
}
