/*
 * Uses the same layout as the delivery-closed dialog: the ARG_MESSAGE text and an OK text view,
 * whose tap is dispatched with id 17 to a listener bound to this fragment. The argument getters
 * read the bundle again on each access.
 */
package com.library.zomato.ordering.order

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartClickListener

/**
 * Tells the user that the order of restaurant [resId] changed ([ARG_MESSAGE]); its button reports it and closes the screen.
 */
class OrderChangedDialogFragment : DialogFragment() {

    var handled = false

    val hostActivity: Activity
        get() = requireActivity()

    val resId: Int
        get() = arguments?.getInt(ARG_RES_ID) ?: 0

    val preferredMode: String?
        get() = arguments?.getString(ARG_PREFERRED_MODE)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = arguments?.getString(ARG_MESSAGE) })
            addView(TextView(context).apply {
                text = context.getString(android.R.string.ok)
                setOnClickListener(CartClickListener(this@OrderChangedDialogFragment, 17))
            })
        }
    }

    companion object {
        const val ARG_MESSAGE = "message"
        const val ARG_RES_ID = "res_id"
        const val ARG_PREFERRED_MODE = "preferred_mode"
    }
}
