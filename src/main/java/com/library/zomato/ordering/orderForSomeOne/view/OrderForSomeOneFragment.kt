/*
 * Shows one button built from the ButtonData in its arguments and toasts each new message the view
 * model publishes. The view model outlives recreation, and its LiveData hands its last value to
 * every new observer; shownMessage records which message was already handled so a rotation does
 * not toast it again.
 */
package com.library.zomato.ordering.orderForSomeOne.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.home.delightflow.SwitchClickListener
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * Order for someone else: the page's button (from its arguments) calls the API through [viewModel],
 * whose answer is shown as a toast.
 */
class OrderForSomeOneFragment : Fragment() {

    var viewModel: OrderForSomeOneViewModel? = null

    private var shownMessage: Any? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[OrderForSomeOneViewModel::class.java]
        // After recreation the current message was already handled by the previous instance, so it
        // is marked as shown.
        if (savedInstanceState != null) shownMessage = viewModel?.messageLD?.value
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        (arguments?.getSerializable(KEY_BUTTON) as? ButtonData)?.let { data ->
            val button = Button(inflater.context).apply { text = data.text }
            // Without a ButtonData argument no button is added and the column stays empty.
            button.setOnClickListener(SwitchClickListener(28, this, data))
            root.addView(button)
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel?.messageLD?.observe(viewLifecycleOwner) { message ->
            if (message === shownMessage) return@observe
            // The check above compares by reference, so an answer with the same text from a new
            // call still toasts; null and empty messages are recorded but not shown.
            shownMessage = message
            if (!message.isNullOrEmpty()) Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        const val KEY_BUTTON = "button"

        /**
         * Passing the button through arguments lets it survive recreation, which a constructor
         * parameter would not.
         */
        @JvmStatic
        fun newInstance(button: ButtonData): OrderForSomeOneFragment =
            OrderForSomeOneFragment().apply { arguments = Bundle().apply { putSerializable(KEY_BUTTON, button) } }
    }
}
