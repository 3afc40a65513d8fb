/*
 * Keeps the latest gold state it is told about and resolves tap actions with the activity that
 * UiUtils finds for its context. The state changes only through onGoldElementChanged, and
 * handleClickAction does not read it.
 */
package com.library.zomato.ordering.menucart.gold.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.library.zomato.ordering.menucart.gold.data.GoldElementData
import com.library.zomato.ordering.menucart.gold.data.OrderGoldStateData
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.UiUtils

/**
 * The gold card of the menu and cart, for the user's gold state.
 */
class GoldCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), GoldElementListener {

    var orderGoldStateData: OrderGoldStateData? = null

    override fun onGoldElementChanged(data: GoldElementData?) {
        // A null change, or one without state data, keeps the previous state instead of clearing
        // it.
        data?.stateData?.let { orderGoldStateData = it }
    }

    fun handleClickAction(action: ActionItemData?) {
        ActionItemResolver.resolve(action, UiUtils.getActivity(context))
    }
}
