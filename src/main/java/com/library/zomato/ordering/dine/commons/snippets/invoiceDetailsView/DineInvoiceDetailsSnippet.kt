package com.library.zomato.ordering.dine.commons.snippets.invoiceDetailsView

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
 * The invoice of a dine-in order, with a button at its right (e.g. download) whose action goes to [listener].
 */
class DineInvoiceDetailsSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    data class InvoiceData(val title: TextData? = null, val rightButton: ButtonData? = null) : Serializable

    fun interface Listener {
        fun onRightButtonClicked(action: ActionItemData?)
    }

    var listener: Listener? = null
    var invoiceData: InvoiceData? = null
        private set

    private val titleView = TextView(context)
    private val button = Button(context)

    init {
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(button)
        button.setOnClickListener(PrintSettingsClickDispatcher(this, 21))
    }

    fun setData(data: InvoiceData?) {
        invoiceData = data
        titleView.text = data?.title?.text
        button.text = data?.rightButton?.text
        button.visibility = if (data?.rightButton == null) GONE else VISIBLE
    }
}
