/*
 * A vertical card that shows a product's name above its price, with one click listener on the
 * whole card attached at construction. setData keeps the SmallProductCardData in itemData, which
 * can be read but not set from outside, and shows its texts. Null clears both lines.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typesmallproductcard

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.MultiActionClickListener
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A small product card: name and price; a tap on the card goes to [interactionListener].
 */
class SmallProductCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    data class SmallProductCardData(
        val productId: Int? = null,
        val name: TextData? = null,
        val price: TextData? = null,
    ) : Serializable

    interface Interaction {
        fun onTypeBaseProductCardItemClicked(data: SmallProductCardData?)
    }

    var interactionListener: Interaction? = null
    var itemData: SmallProductCardData? = null
        private set

    private val nameText = TextView(context)
    private val priceText = TextView(context)

    init {
        orientation = VERTICAL
        addView(nameText)
        addView(priceText)
        // The listener is attached once here rather than in setData because it is given the card
        // itself, and the card holds the current data in itemData.
        setOnClickListener(MultiActionClickListener(this, 1))
    }

    fun setData(data: SmallProductCardData?) {
        itemData = data
        nameText.text = data?.name?.text
        priceText.text = data?.price?.text
    }
}
