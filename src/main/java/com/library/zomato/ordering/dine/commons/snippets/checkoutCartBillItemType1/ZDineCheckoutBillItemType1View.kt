package com.library.zomato.ordering.dine.commons.snippets.checkoutCartBillItemType1

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A bill item row of the dine checkout cart; its button taps go to the interaction.
 */
class ZDineCheckoutBillItemType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onButtonClicked(clickAction: ActionItemData?, data: ZDineCheckoutBillItemType1Data)
    }
}
