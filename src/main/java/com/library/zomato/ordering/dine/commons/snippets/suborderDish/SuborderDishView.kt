package com.library.zomato.ordering.dine.commons.snippets.suborderDish

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.MultiActionClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A dish of a dine-in sub-order: its name and a button.
 */
class SuborderDishView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    data class SuborderDishData(
        val name: TextData? = null,
        val button: ButtonData? = null,
    ) : Serializable

    fun interface Interaction {
        fun onButtonClicked(action: ActionItemData?)
    }

    var interaction: Interaction? = null
    var dishData: SuborderDishData? = null
        private set

    private val nameView = TextView(context)
    private val button = Button(context)

    init {
        addView(nameView)
        addView(button)
        button.setOnClickListener(MultiActionClickListener(this, 21))
    }

    fun setData(data: SuborderDishData?) {
        dishData = data
        nameView.text = data?.name?.text
        button.text = data?.button?.text
        button.visibility = if (data?.button == null) GONE else VISIBLE
    }
}
