/*
 * Builds its layout in code: a header row with the title argument over a button row with OK and
 * cancel. OK looks for a Listener in the parent fragment first and then in the activity, calls it,
 * and dismisses. Cancel is handed to a CartClickListener. Once the view exists, a
 * SwitchActionRunnable is posted on it.
 */
package com.library.zomato.ordering.views

import android.os.Bundle
import com.library.zomato.ordering.dine.paymentStatus.view.SwitchActionRunnable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartClickListener

/**
 * Asks before the cart is cleared: its header ([ARG_TITLE]) and its buttons; clearing goes to the [Listener] that hosts it.
 */
class ClearCartBottomSheet : BottomSheetDialogFragment() {

    /**
     * Implemented by the parent fragment or the hosting activity. The sheet keeps no reference to
     * it and looks it up on each tap.
     */
    interface Listener {
        fun onClearCartConfirmed()
    }

    /**
     * Both rows are assigned in onCreateView; reading them before the view is built throws, since
     * they are lateinit.
     */
    lateinit var headerLayout: LinearLayout
    lateinit var buttonLayout: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // A missing title argument leaves the header text empty.
        headerLayout = LinearLayout(context).apply { addView(TextView(context).apply { text = arguments?.getString(ARG_TITLE) }) }
        buttonLayout = LinearLayout(context).apply {
            addView(TextView(context).apply {
                text = context.getString(android.R.string.ok)
                setOnClickListener {
                    (parentFragment as? Listener ?: activity as? Listener)?.onClearCartConfirmed()
                    // Runs even when no Listener was found, so OK always closes the sheet.
                    dismiss()
                }
            })
            addView(TextView(context).apply {
                text = context.getString(android.R.string.cancel)
                // Cancel goes to a CartClickListener built with this sheet; nothing here dismisses
                // the sheet directly.
                setOnClickListener(CartClickListener(this@ClearCartBottomSheet, 21))
            })
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(headerLayout)
            addView(buttonLayout)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posted rather than run at once, so it runs on a later main-thread pass after the view is
        // attached.
        view.post(SwitchActionRunnable(18, view, this))
    }

    companion object {
        const val ARG_TITLE = "title"
    }
}
