/*
 * Builds the donation cart's views in code: a numeric field, an error line and a button. Each edit
 * parses the field to an Int and passes it to the interactor, whose enabled state is observed
 * against the view's lifecycle. updateCartButton writes a button text, enabled flag and error text
 * onto the views, and hides the error line when its text is empty. The view references live only
 * while the view exists and are cleared in onDestroyView.
 */
package com.application.zomato.feedingindia.cartPage.view

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import com.application.zomato.feedingindia.cartPage.domain.FeedingIndiaCartInteractorImpl
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * The donation cart: the amount to donate and the button that donates it, off with its reason
 * while the amount can't be donated.
 */
class FeedingIndiaCartFragment : Fragment() {

    val interactor = FeedingIndiaCartInteractorImpl()
    var amountView: EditText? = null
    var cartButton: Button? = null
    var errorView: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            amountView = EditText(context).apply {
                inputType = InputType.TYPE_CLASS_NUMBER
                // Empty, non-numeric or out-of-range text parses to null and counts as invalid;
                // for example, "25" enables "Donate ₹25", while "5" disables the button with
                // "Donate at least ₹10".
                doAfterTextChanged { interactor.setAmount(it?.toString()?.toIntOrNull()) }
            }.also { addView(it) }
            errorView = TextView(context).also { addView(it) }
            cartButton = Button(context).also { addView(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        interactor.cartButtonEnabledLD.observe(viewLifecycleOwner, ObserverDispatcher(0, this, interactor))
        // This pushes the field's current text once, so the button and error state exist before
        // any typing; an empty field starts with the button disabled.
        interactor.setAmount(amountView?.text?.toString()?.toIntOrNull())
    }

    fun updateCartButton(buttonData: ButtonData?, enabled: Boolean, errorText: String) {
        cartButton?.text = buttonData?.text
        cartButton?.isEnabled = enabled
        errorView?.text = errorText
        errorView?.visibility = if (errorText.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun onDestroyView() {
        amountView = null
        cartButton = null
        errorView = null
        super.onDestroyView()
    }
}
