/*
 * Builds its views in code through the inner Binding and fills them in setData. The vertical
 * container stacks the button above the title and subtitle. The button's listener is built with
 * both the instruction data and its ButtonData.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.appicon.ClickActionDispatcher
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A delivery instruction on the cart with a button at its top right, whose tap goes to
 * [interaction].
 */
class CartDeliverySnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onCartDeliveryInstructionButtonClicked(data: CartDeliveryInstructionData, clickAction: ActionItemData?)
    }

    /**
     * The views the data is shown in.
     */
    inner class Binding {
        /**
         * Because Binding is an inner class, each of these views is made with this snippet's
         * context.
         */
        val container = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val titleText = TextView(context)
        val subtitleText = TextView(context)
        val topRightButton = Button(context)
    }

    var interaction: Interaction? = null
    val binding = Binding()

    /**
     * Must stay below the binding declaration, because Kotlin runs property initializers and init
     * blocks in order and this block reads binding.
     */
    init {
        binding.container.addView(binding.topRightButton)
        binding.container.addView(binding.titleText)
        binding.container.addView(binding.subtitleText)
        addView(binding.container)
    }

    fun setData(data: CartDeliveryInstructionData?) {
        binding.titleText.text = data?.title?.text
        binding.subtitleText.text = data?.subtitle?.text
        val button = data?.topRightButton
        binding.topRightButton.text = button?.text
        // Null data or a missing button hides the button and sets a null listener, so a reused
        // view keeps no earlier data's listener.
        binding.topRightButton.visibility = if (button == null) GONE else VISIBLE
        binding.topRightButton.setOnClickListener(button?.let { ClickActionDispatcher(this, 3, data, it) })
    }
}
