/*
 * Builds the dialog in code from its arguments: a WebView above a single button. ARG_URL,
 * ARG_BUTTON_TEXT and ARG_ACTION_URL supply the page, the button label and the link to open.
 */
package com.application.zomato.appblocker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.LinearLayout
import androidx.camera.core.G
import androidx.fragment.app.DialogFragment
import com.zomato.zdatakit.utils.Utils

/**
 * A page that blocks the app until the user acts on it: a web page and one action button, whose
 * tap opens the action's link.
 */
class AppBlockerWebViewDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Back presses and outside taps cannot close the dialog.
        isCancelable = false
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // A height of 0 with weight 1 gives the page all the height the button leaves. With no
            // URL argument the page stays blank.
            addView(WebView(context).apply { arguments?.getString(ARG_URL)?.let { loadUrl(it) } },
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(Button(context).apply {
                text = arguments?.getString(ARG_BUTTON_TEXT)
                setOnClickListener(G(this@AppBlockerWebViewDialogFragment, 15)::onClick)
            })
        }
    }

    fun onActionButtonClicked() {
        // Without an action link, the tap does nothing.
        val url = arguments?.getString(ARG_ACTION_URL) ?: return
        Utils.openUrl(requireContext(), url)
    }

    companion object {
        const val ARG_URL = "url"
        const val ARG_BUTTON_TEXT = "button_text"
        const val ARG_ACTION_URL = "action_url"
    }
}
