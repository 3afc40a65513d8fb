package com.zomato.crystal.view

import android.view.View
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * A tap on the offer pill of [fragment]'s map runs the pill button's action (the button is the pill's tag).
 */
class OfferPillCallback(val fragment: CrystalTopFragmentV2) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.viewModel?.handleClickAction((v.tag as? ButtonData)?.clickAction)
    }
}
