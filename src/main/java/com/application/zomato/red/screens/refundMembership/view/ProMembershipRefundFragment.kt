package com.application.zomato.red.screens.refundMembership.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.application.zomato.app.uikit.resolveActionItem
import com.application.zomato.login.ClickActionListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * The membership refund page: what the refund is, and its action button.
 */
class ProMembershipRefundFragment : Fragment() {

    interface Interactor {
        fun actionButtonClicked(buttonData: ButtonData)
    }

    var interactor: Interactor? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (interactor == null) interactor = context as? Interactor
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = arguments?.getString(ARG_MESSAGE) })
            @Suppress("DEPRECATION")
            (arguments?.getSerializable(ARG_BUTTON) as? ButtonData)?.let { buttonData ->
                addView(Button(context).apply {
                    text = buttonData.text
                    setOnClickListener(ClickActionListener(3, buttonData, this@ProMembershipRefundFragment))
                })
            }
        }
    }

    fun handleActionButtonClick(actionItemData: ActionItemData) {
        val activity = activity ?: return
        resolveActionItem(activity, actionItemData)
    }

    companion object {
        private const val ARG_MESSAGE = "message"
        private const val ARG_BUTTON = "button"

        @JvmStatic
        fun newInstance(message: String?, button: ButtonData?): ProMembershipRefundFragment =
            ProMembershipRefundFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_MESSAGE, message)
                    putSerializable(ARG_BUTTON, button)
                }
            }
    }
}
