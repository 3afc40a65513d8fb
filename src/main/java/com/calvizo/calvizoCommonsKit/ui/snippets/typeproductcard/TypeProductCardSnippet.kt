/*
 * A vertical product card with a name, a price and a notify-me button that shows only for products
 * out of stock. The card and the button each get a click listener at construction. refreshNotifyMe
 * marks the request as made and disables the button. setData undoes that only when a different
 * product is bound.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeproductcard

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.ClickDispatchListener
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingsClickDispatcher
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A product card: name and price. A tap on the card goes to [interactionListener]; so does a tap
 * on "Notify me" of a product out of stock, which then shows that the request is noted.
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
        val isOutOfStock: Boolean = false,
    ) : Serializable

    interface InteractionListener {
        fun onTypeBaseProductCardItemClicked(productData: ProductData?)
        fun onTypeBaseProductCardNotifyMeClicked(productData: ProductData?)
    }

    var interactionListener: InteractionListener? = null
    var productData: ProductData? = null
        private set

    private val nameView = TextView(context)
    private val priceView = TextView(context)
    private val notifyMeButton = Button(context).apply { text = NOTIFY_ME }
    var isNotifyMeRequested = false
        private set

    init {
        orientation = VERTICAL
        addView(nameView)
        addView(priceView)
        addView(notifyMeButton)
        notifyMeButton.setOnClickListener(PrintSettingsClickDispatcher(this, 5))
        setOnClickListener(ClickDispatchListener(this, 5))
    }

    fun setData(data: ProductData?) {
        // The reset depends on productId, not on the data object. Rebinding product A with a new
        // price keeps its requested state, while binding product B brings back an enabled Notify
        // me. Two null ids count as the same product.
        if (data?.productId != productData?.productId) {
            isNotifyMeRequested = false
            notifyMeButton.text = NOTIFY_ME
            notifyMeButton.isEnabled = true
        }
        productData = data
        nameView.text = data?.name?.text
        priceView.text = data?.price?.text
        // The button shows only when isOutOfStock is true, so null data hides it.
        notifyMeButton.visibility = if (data?.isOutOfStock == true) VISIBLE else GONE
    }

    fun refreshNotifyMe() {
        // This only changes the button's state and the flag; it calls no listener.
        isNotifyMeRequested = true
        notifyMeButton.text = NOTIFY_ME_REQUESTED
        notifyMeButton.isEnabled = false
    }

    companion object {
        const val NOTIFY_ME = "Notify me"
        const val NOTIFY_ME_REQUESTED = "We'll let you know"
    }
}
