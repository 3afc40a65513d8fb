package com.zomato.ui.lib.utils.rv.viewrenderer

/**
 * Payloads that list rows take to update part of themselves.
 */
object ViewRendererFactory {

    object Payloads {
        /** Shows ([showError]) or clears a form field's validation error. */
        data class ValidationPayload(val showError: Boolean)
    }

    object Payload {
        /** Moves the focus to the form's input [inputFieldId]. */
        data class ConsumeFocus(val inputFieldId: String?)
    }
}
