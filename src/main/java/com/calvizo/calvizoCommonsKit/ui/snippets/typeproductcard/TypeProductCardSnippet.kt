package com.calvizo.calvizoCommonsKit.ui.snippets.typeproductcard

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.ClickDispatchListener
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A product card: name and price. A tap on the card goes to [interactionListener].
 */
class TypeProductCardSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    data class ProductData(
        val productId: String? = null,
        val name: TextData? = null,
        val price: TextData? = null,
    ) : Serializable

    interface InteractionListener {
        fun onTypeBaseProductCardItemClicked(productData: ProductData?)
    }

    var interactionListener: InteractionListener? = null
    var productData: ProductData? = null
        private set

    private val nameView = TextView(context)
    private val priceView = TextView(context)

    init {
        orientation = VERTICAL
        addView(nameView)
        addView(priceView)
        setOnClickListener(ClickDispatchListener(this, 5))
    }

    fun setData(data: ProductData?) {
        productData = data
        nameView.text = data?.name?.text
        priceView.text = data?.price?.text
    }
}
