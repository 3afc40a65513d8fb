package com.library.zomato.ordering.dine.commons.snippets.paymentPendingSnippet

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingsClickDispatcher
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A dine-in payment still to be made, with the button that pays it through [listener].
 */
class DinePaymentPendingSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    data class PaymentData(val title: TextData? = null, val buttonData: ButtonData? = null) : Serializable

    fun interface Listener {
        fun onPaymentButtonClicked(action: ActionItemData?)
    }

    var listener: Listener? = null
    var paymentData: PaymentData? = null
        private set

    private val titleView = TextView(context)
    private val button = Button(context)

    init {
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(button)
        button.setOnClickListener(PrintSettingsClickDispatcher(this, 22))
    }

    fun setData(data: PaymentData?) {
        paymentData = data
        titleView.text = data?.title?.text
        button.text = data?.buttonData?.text
        button.visibility = if (data?.buttonData == null) GONE else VISIBLE
    }
}
