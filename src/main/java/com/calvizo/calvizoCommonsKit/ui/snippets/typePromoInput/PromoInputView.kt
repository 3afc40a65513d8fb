/*
 * Shows a promo-code hint as text and sends taps out through an Interaction; setData fills the
 * hint and installs a click listener built from this view and the data.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typePromoInput

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.application.zomato.login.ClickActionListener

/**
 * Shows the promo-code row's hint. A tap goes to [interaction] with the row's data.
 */
class PromoInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onPromoInputClicked(data: PromoInputData)
    }

    var interaction: Interaction? = null

    fun setData(data: PromoInputData?) {
        text = data?.hint?.text
        setOnClickListener(data?.let { ClickActionListener(17, this, it) })
    }

    fun onPromoInputClicked(data: PromoInputData) {
        // The interaction is read when this runs, so it can be set after setData; with none set
        // the call does nothing.
        interaction?.onPromoInputClicked(data)
    }
}
