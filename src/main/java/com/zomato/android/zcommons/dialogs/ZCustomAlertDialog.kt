/*
 * Builds the alert's three text rows from viewModel only once, in onCreate. Later changes to
 * viewModel or to its texts do not reach views that already exist.
 */
package com.zomato.android.zcommons.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * An alert with a title, a message and a button; the button's tap goes to the callback of its [viewModel].
 */
class ZCustomAlertDialog(context: Context, var viewModel: AlertViewModel?) : Dialog(context) {

    interface Callback {
        fun onAction(action: ActionItemData?)
    }

    /**
     * callback is mutable, so it can be set after the model is built.
     */
    class AlertViewModel(val title: String?, val message: String?, val buttonText: String?, var callback: Callback?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = viewModel?.title })
            addView(TextView(context).apply { text = viewModel?.message })
            addView(TextView(context).apply {
                // With no view model or no button text, the button falls back to the platform OK
                // string, while the title and message stay empty.
                text = viewModel?.buttonText ?: context.getString(android.R.string.ok)
                setOnClickListener(CartClickListener(this@ZCustomAlertDialog, BUTTON_CLICK))
            })
        })
    }

    companion object {
        private const val BUTTON_CLICK = 29
    }
}
