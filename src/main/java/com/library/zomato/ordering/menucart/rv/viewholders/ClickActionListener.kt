/*
 * Runs one of four click behaviours chosen by mode, casting the four constructor values to
 * whatever types that behaviour expects. Mode 0 removes a tooltip overlay, mode 1 forwards an aero
 * bar button's click action, and mode 2 reports a bottom sheet button and runs its actions. Any
 * other mode reports a search suggestion tap. A value of the wrong type for the chosen mode throws
 * ClassCastException only when the click happens, so each caller must pair the mode with matching
 * arguments.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zomato.android.zcommons.aerobar.AeroBarActionHandler
import com.zomato.android.zcommons.aerobar.AeroBarView
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.android.zcommons.search.renderers.AutoSuggestDeeplinkRenderer
import com.zomato.android.zcommons.search.viewholders.AutoSuggestDeeplinkViewHolder
import com.zomato.commons.helpers.ListHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.action.AddBottomViewActionData
import com.zomato.ui.lib.data.action.DeeplinkActionData

class ClickActionListener(
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val captured4: Any?,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // mode selects which of the merged click handlers runs
        when (mode) {
            0 -> {
                val layout = captured2 as FrameLayout
                val s = captured3 as AnchorTooltip
                val r = captured4 as TooltipPositioner
                (captured1 as ViewGroup?)?.removeView(layout)
                // Unregistering the positioner stops it from moving the container or making the
                // overlay visible again after the tooltip has been removed.
                s.anchorView.viewTreeObserver.removeOnGlobalLayoutListener(r)
            }
            1 -> {
                val handler = captured1 as AeroBarActionHandler?
                val data1 = captured2 as AddBottomViewActionData
                val view1 = captured3 as AeroBarView

                // captured4 may be null; it is passed through unchanged as the optional Int
                // argument.
                handler?.handleAction(data1.buttonData?.clickAction, view1.context, captured4 as Int?)
            }
            2 -> {
                val sheet = captured1 as BaseGenericBottomSheet
                val data1 = captured2 as ButtonData
                val data2 = captured3 as ActionItemData
                val view1 = captured4 as View
                // The sheet is told about the button before its primary action runs. Each
                // secondary action then runs in list order against the same view.
                sheet.onButtonClicked(data1)
                sheet.handleClickAction(data2, view1)
                val secondaryClickActions = data1.secondaryClickActions
                if (!ListHelper.isNullOrEmpty(secondaryClickActions) && secondaryClickActions != null) {
                    for (action in secondaryClickActions) {
                        sheet.handleClickAction(action, view1)
                    }
                }
            }
            else -> {
                val viewHolder = captured1 as AutoSuggestDeeplinkViewHolder
                val s1 = captured2 as String
                val data1 = captured3 as AutoSuggestDeeplinkRenderer.Data
                val interaction = viewHolder.interaction
                // Without an interaction set on the view holder, the tap has no effect.
                if (interaction != null) {
                    data1.data.recentSearchData
                    val secondaryActions = data1.data.secondaryClickActions
                    // Postback params are passed only when the item's action data is a
                    // DeeplinkActionData; otherwise null is passed.
                    val actionInfo = (captured4 as ActionItemData?)?.actionData as? DeeplinkActionData
                    interaction.onSuggestionClicked(s1, actionInfo?.postbackParams, secondaryActions)
                }
            }
        }
    }
}
