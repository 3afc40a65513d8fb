/*
 * A single text view showing the promo header's title. setData shows or hides it and gives it a
 * listener built with the data.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.application.zomato.login.ClickActionListener

/**
 * Shows the cart promo strip's header; a tap while no promo is applied goes to [interaction].
 */
class CartPromoStripView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onCartPromoStripClicked(data: CartPromoStripData)
    }

    var interaction: Interaction? = null

    fun setData(data: CartPromoStripData?) {
        // Null hides the strip and returns early, leaving the earlier text and listener in place.
        if (data == null) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        text = data.promoHeaderData?.title?.text
        setOnClickListener(ClickActionListener(15, data, this))
    }
}
