package com.zomato.crystal.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import com.application.zomato.appicon.ClickActionDispatcher
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * The order-tracking map area with its action button; the button's click action is handed to
 * [interaction].
 */
class CrystalMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onActionClicked(actionItemData: ActionItemData)
    }

    var interaction: Interaction? = null

    private val actionButton = Button(context).apply { visibility = View.GONE }

    init {
        addView(actionButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
    }

    /**
     * Shows the button of [buttonData]; without a click action it is hidden.
     */
    fun setActionButton(buttonData: ButtonData?) {
        val action = buttonData?.clickAction
        if (buttonData == null || action == null) {
            actionButton.visibility = View.GONE
            actionButton.setOnClickListener(null)
            return
        }
        actionButton.text = buttonData.text
        actionButton.visibility = View.VISIBLE
        actionButton.setOnClickListener(ClickActionDispatcher(this, 18, action, buttonData))
    }
}
