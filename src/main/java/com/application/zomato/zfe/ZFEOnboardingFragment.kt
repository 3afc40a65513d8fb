package com.application.zomato.zfe

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.application.zomato.login.ClickActionListener
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Onboarding of the meal plan: the centre block with its button, whose action the hosting screen
 * runs through [actionListener].
 */
class ZFEOnboardingFragment : Fragment() {

    interface ActionListener {
        fun handleClickAction(actionItemData: ActionItemData)
    }

    var actionListener: ActionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (actionListener == null) actionListener = context as? ActionListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        @Suppress("DEPRECATION")
        val centerViewData = arguments?.getSerializable(ARG_CENTER_VIEW) as? MealPlanInfoCenterViewData
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(TextView(context).apply { text = centerViewData?.title?.text })
            centerViewData?.buttonData?.let { button ->
                addView(Button(context).apply {
                    text = button.text
                    setOnClickListener(ClickActionListener(11, centerViewData, this@ZFEOnboardingFragment))
                })
            }
        }
    }

    companion object {
        private const val ARG_CENTER_VIEW = "center_view"

        @JvmStatic
        fun newInstance(centerViewData: MealPlanInfoCenterViewData): ZFEOnboardingFragment =
            ZFEOnboardingFragment().apply {
                arguments = Bundle().apply { putSerializable(ARG_CENTER_VIEW, centerViewData) }
            }
    }
}
