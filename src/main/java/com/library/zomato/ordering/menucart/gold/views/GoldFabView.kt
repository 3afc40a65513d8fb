package com.library.zomato.ordering.menucart.gold.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.application.zomato.zomatoPayV3.view.DispatchRunnable
import com.library.zomato.ordering.menucart.gold.data.GoldActionData
import com.library.zomato.ordering.menucart.gold.data.GoldFabData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * The floating gold button of the menu; a tap reports the button's action and the number of its items to
 * [actionListener].
 */
class GoldFabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface ActionListener {
        fun onGoldActionButtonClicked(data: GoldActionData)
    }

    var actionListener: ActionListener? = null

    private val titleView = TextView(context).also { addView(it) }

    var fabData: GoldFabData? = null
        set(value) {
            field = value
            titleView.text = value?.title?.text
        }

    val items: List<TextData>?
        get() = fabData?.items

    init {
        setOnClickListener { post(DispatchRunnable(this, CLICK_DISPATCH_ID)) }
    }

    companion object {
        /** Any id past the dispatcher's numbered cases reaches its gold button click. */
        private const val CLICK_DISPATCH_ID = 29
    }
}
