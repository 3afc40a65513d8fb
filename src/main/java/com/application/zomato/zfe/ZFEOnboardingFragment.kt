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
import com.application.zomato.user.notifications.ViewCallbackAdapter
import com.zomato.android.zcommons.baseinterface.KeyboardListener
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

    /** The centre block; it is padded above the keyboard while the keyboard is open. */
    @JvmField
    var contentView: View? = null

    private var keyboardOpen = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (actionListener == null) actionListener = context as? ActionListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        @Suppress("DEPRECATION")
        val centerViewData = arguments?.getSerializable(ARG_CENTER_VIEW) as? MealPlanInfoCenterViewData
        return LinearLayout(context).also { contentView = it }.apply {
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        KeyboardListener.watch(view, ViewCallbackAdapter(this, KEYBOARD_VARIANT))
    }

    override fun onDestroyView() {
        contentView = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_CENTER_VIEW = "center_view"
        private const val KEYBOARD_VARIANT = 1

        /** The centre block moves to the top while the keyboard is open, and back to the centre once it closes. */
        @JvmStatic
        fun onKeyboardToggled(fragment: ZFEOnboardingFragment) {
            fragment.keyboardOpen = !fragment.keyboardOpen
            (fragment.contentView as? LinearLayout)?.gravity =
                if (fragment.keyboardOpen) Gravity.TOP or Gravity.CENTER_HORIZONTAL else Gravity.CENTER
        }

        @JvmStatic
        fun newInstance(centerViewData: MealPlanInfoCenterViewData): ZFEOnboardingFragment =
            ZFEOnboardingFragment().apply {
                arguments = Bundle().apply { putSerializable(ARG_CENTER_VIEW, centerViewData) }
            }
    }
}
