package com.library.zomato.ordering.dine.commons.snippets.paymentHeader

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.MultiActionClickListener

/**
 * The header of a dine-in payment section; a tap on it does nothing.
 */
class PaymentHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : TextView(context, attrs, defStyleAttr) {

    init {
        setOnClickListener(MultiActionClickListener(this, 20))
    }
}
