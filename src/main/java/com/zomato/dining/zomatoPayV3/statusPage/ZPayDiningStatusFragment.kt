package com.zomato.dining.zomatoPayV3.statusPage

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * Payment status page of a dining bill. The page opens under an overlay; once laid out the
 * overlay is hidden and the status banner slides up into view.
 */
class ZPayDiningStatusFragment : Fragment() {

    companion object {
        const val KEY_STATUS_TEXT = "status_text"
    }

    var containerView: FrameLayout? = null
    var overlayView: View? = null
    var statusBannerView: View? = null

    /** Told of taps on the page's bottom button and of the actions they run. */
    interface StatusInteraction {
        fun onBottomButtonClicked(buttonData: ButtonData?)

        fun handleStatusAction(action: ActionItemData?, source: String?)
    }

    var statusInteraction: StatusInteraction? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val banner = TextView(context).apply {
            text = arguments?.getString(KEY_STATUS_TEXT)
            visibility = View.INVISIBLE
        }
        val overlay = View(context).apply { setBackgroundColor(Color.WHITE) }
        val root = FrameLayout(context).apply {
            addView(banner, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
            ))
            addView(overlay, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        }
        containerView = root
        overlayView = overlay
        statusBannerView = banner
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.post(StatusActionRunnable(this, 0))
    }

    override fun onDestroyView() {
        containerView = null
        overlayView = null
        statusBannerView = null
        super.onDestroyView()
    }
}
