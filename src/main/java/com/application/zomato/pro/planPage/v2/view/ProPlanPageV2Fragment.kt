package com.application.zomato.pro.planPage.v2.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.DispatchRunnable
import androidx.fragment.app.Fragment
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingSnippet
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingSnippetData
import com.application.zomato.login.ClickActionListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * The Pro plan page: its title and the plan's buttons. A tap is tracked and its action run by
 * the hosting screen through [interactor].
 */
class ProPlanPageV2Fragment : Fragment() {

    interface Interactor {
        fun trackButtonClick(buttonData: ButtonData)
        fun handleClickAction(actionItemData: ActionItemData?)
    }

    var interactor: Interactor? = null

    /** The assisted-buying pill and whether its intro has been started on this page. */
    var assistedBuyingSnippet: AssistedBuyingSnippet? = null
    var assistedBuyingShown = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (interactor == null) interactor = context as? Interactor
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply {
                text = arguments?.getString(ARG_TITLE)
                textSize = 20f
            })
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            (arguments?.getSerializable(ARG_BUTTONS) as? ArrayList<ButtonData>)?.forEach { buttonData ->
                addView(Button(context).apply {
                    text = buttonData.text
                    setOnClickListener(ClickActionListener(1, this@ProPlanPageV2Fragment, buttonData))
                })
            }
            @Suppress("DEPRECATION")
            (arguments?.getSerializable(ARG_ASSISTED_BUYING) as? AssistedBuyingSnippetData)?.let { data ->
                val snippet = AssistedBuyingSnippet(context, data)
                assistedBuyingSnippet = snippet
                addView(snippet)
                if (!assistedBuyingShown) snippet.post(DispatchRunnable(this@ProPlanPageV2Fragment, 23))
            }
        }
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_BUTTONS = "buttons"
        private const val ARG_ASSISTED_BUYING = "assisted_buying"

        @JvmStatic
        @JvmOverloads
        fun newInstance(
            title: String?,
            buttons: ArrayList<ButtonData>,
            assistedBuying: AssistedBuyingSnippetData? = null
        ): ProPlanPageV2Fragment =
            ProPlanPageV2Fragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putSerializable(ARG_BUTTONS, buttons)
                    putSerializable(ARG_ASSISTED_BUYING, assistedBuying)
                }
            }
    }
}
