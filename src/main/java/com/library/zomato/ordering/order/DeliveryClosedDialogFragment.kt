/*
 * Builds the dialog's view in code: the message from ARG_MESSAGE and an OK text view. A tap on OK
 * is dispatched with id 16 to a click listener bound to this fragment. onAttach records the host
 * activity and a Presenter, taken from the parent fragment first and from the context otherwise.
 */
package com.library.zomato.ordering.order

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartClickListener

/**
 * Tells the user that the restaurant stopped delivering ([ARG_MESSAGE]); its button goes to the [presenter] in a
 * single-restaurant app, else restarts ordering.
 */
class DeliveryClosedDialogFragment : DialogFragment() {

    interface Presenter {
        fun onDeliveryClosedAction()
    }

    var hostActivity: Activity? = null
    var presenter: Presenter? = null
    var dismissed = false
    var loadingDialog: Dialog? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        hostActivity = context as? Activity
        // The parent fragment takes precedence over the activity; if neither implements Presenter,
        // presenter is null.
        presenter = parentFragment as? Presenter ?: context as? Presenter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // With no arguments or no message, the text is empty.
            addView(TextView(context).apply { text = arguments?.getString(ARG_MESSAGE) })
            addView(TextView(context).apply {
                text = context.getString(android.R.string.ok)
                setOnClickListener(CartClickListener(this@DeliveryClosedDialogFragment, 16))
            })
        }
    }

    companion object {
        const val ARG_MESSAGE = "message"
    }
}
