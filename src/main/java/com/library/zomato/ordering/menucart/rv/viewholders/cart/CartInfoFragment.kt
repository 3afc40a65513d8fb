package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * The cart's info strip (its text from the [ARG_TEXT] argument); a tap on it goes to the [Listener] that hosts it.
 */
class CartInfoFragment : Fragment() {

    interface Listener {
        fun onCartInfoClicked()
    }

    var listener: Listener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = parentFragment as? Listener ?: context as? Listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            text = arguments?.getString(ARG_TEXT)
            setOnClickListener(CartClickListener(this@CartInfoFragment, 3))
        }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    companion object {
        const val ARG_TEXT = "text"
    }
}
