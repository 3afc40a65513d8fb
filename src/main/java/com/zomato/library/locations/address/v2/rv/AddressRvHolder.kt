package com.zomato.library.locations.address.v2.rv

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.molecules.ZTextInputField

/**
 * A row of the address form with its input.
 */
open class AddressRvHolder(val binding: Binding) : RecyclerView.ViewHolder(binding.root) {

    class Binding(val root: View, val editAddress: ZTextInputField)
}
