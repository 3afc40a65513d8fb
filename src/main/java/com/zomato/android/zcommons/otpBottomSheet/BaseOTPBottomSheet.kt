/*
 * Builds its views in code rather than from a layout: a numeric OTP field, a confirm button that
 * starts disabled and an enabled resend button, stacked vertically. The field's length is read
 * from the fragment arguments under ARG_OTP_LENGTH, and a LengthFilter caps input at that many
 * characters. Text changes go to a DispatchingTextWatcher built with this sheet and the number 4.
 * The three views are lateinit and are only assigned in onCreateView, so reading them before it
 * has run throws.
 */
package com.zomato.android.zcommons.otpBottomSheet

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import com.application.zomato.activities.addplace.DispatchingTextWatcher
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * A sheet that asks for a one-time password of [OtpEditText.numItems] characters; confirm is
 * enabled once that many are typed.
 */
open class BaseOTPBottomSheet : BottomSheetDialogFragment() {

    /**
     * Offers a digits-only keyboard, and the LengthFilter cuts longer input or pastes down to
     * numItems characters.
     */
    class OtpEditText(context: android.content.Context, val numItems: Int) : EditText(context) {
        init {
            inputType = InputType.TYPE_CLASS_NUMBER
            filters = arrayOf(InputFilter.LengthFilter(numItems))
        }
    }

    lateinit var otpEditText: OtpEditText
    lateinit var confirmButton: ZButton
    lateinit var resendOTPButton: ZButton

    /** The text before the seconds left until the OTP can be sent again. */
    var resendTimerPrefix: String = "Resend OTP in"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // getInt already gives 6 when the key is missing, and the elvis gives 6 when there are no
        // arguments at all; an otp_length of 4 gives a four-digit field.
        otpEditText = OtpEditText(context, arguments?.getInt(ARG_OTP_LENGTH, DEFAULT_OTP_LENGTH) ?: DEFAULT_OTP_LENGTH)
        confirmButton = ZButton(context)
        setupButton(confirmButton, false, "solid", "large", "Submit")
        resendOTPButton = ZButton(context)
        setupButton(resendOTPButton, true, "text", "medium", "Resend OTP")
        otpEditText.addTextChangedListener(DispatchingTextWatcher(this, 4))
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(otpEditText)
            addView(confirmButton)
            addView(resendOTPButton)
        }
    }

    companion object {
        const val ARG_OTP_LENGTH = "otp_length"
        private const val DEFAULT_OTP_LENGTH = 6

        /** Shows [text] on [button] in the given style, enabled or not. */
        @JvmStatic
        fun setupButton(button: ZButton, enabled: Boolean, type: String, size: String, text: String) {
            ZButton.setButtonData(button, ButtonData(text = text).apply {
                this.type = type
                this.size = size
            })
            button.updateEnabledState(enabled)
        }
    }
}
