/*
 * Shows one code field above a submit button, bound from OtpSnippetTypeFieldsData read by Gson.
 * Every edit to the field runs updateOtpState, which enables the button only when the typed length
 * equals otp_length. When otp_length is missing, the required length falls back to 6. setData
 * stores fieldsData, empties the field, rebinds the button and then checks the state again, in
 * that order. Button clicks go through a SnippetClickListener built once in init with this view
 * and the number 1.
 */
package com.zomato.ui.lib.organisms.snippets.onboarding

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type9.SnippetClickListener
import java.io.Serializable

data class OtpSnippetData(
    @Expose @SerializedName("otp_length") val otpLength: Int? = null,
    @Expose @SerializedName("button") val buttonData: ButtonData? = null,
) : Serializable

data class OtpSnippetTypeFieldsData(
    @Expose @SerializedName("otp_snippet") val otpSnippetData: OtpSnippetData? = null,
) : Serializable

/**
 * OTP entry: the code field and the button that submits it. The button is enabled only while the
 * code has its full length.
 */
class OtpSnippetTypeFieldsVH(context: Context) : LinearLayout(context) {

    interface Interaction {
        fun handleOtpTypeBottomButton1ClickAction(clickAction: ActionItemData?, otp: String?)
    }

    var interaction: Interaction? = null
    /**
     * Only setData replaces it. updateOtpState reads the required length from it after each edit.
     */
    var fieldsData: OtpSnippetTypeFieldsData? = null
        private set

    val otpInput = EditText(context)
    val button = ZButton(context)

    init {
        orientation = VERTICAL
        addView(otpInput)
        addView(button)
        otpInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // Runs after every edit, including the setText("") in setData, so the button state
            // follows the field.
            override fun afterTextChanged(s: Editable?) = updateOtpState()
        })
        button.setOnClickListener(SnippetClickListener(this, 1))
    }

    fun setData(data: OtpSnippetTypeFieldsData?) {
        fieldsData = data
        // Clearing the field fires the watcher while fieldsData is already the new data. The final
        // updateOtpState call then sets the enabled state again after the button has been rebound,
        // so the length rule decides last.
        otpInput.setText("")
        ZButton.setButtonData(button, data?.otpSnippetData?.buttonData)
        updateOtpState()
    }

    /** Enables the button when the typed code has the required length. */
    fun updateOtpState() {
        // For example, with otp_length 4 the button is enabled at exactly 4 characters and
        // disabled again at 5. A null fieldsData, null otpSnippetData or null length falls back to
        // 6, and a length of 0 enables the button on an empty field.
        val length = fieldsData?.otpSnippetData?.otpLength ?: DEFAULT_OTP_LENGTH
        button.isEnabled = otpInput.text?.length == length
    }

    companion object {
        const val DEFAULT_OTP_LENGTH = 6
    }
}
