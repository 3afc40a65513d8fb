package com.library.zomato.ordering.gold

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Full page of the gold membership.
 */
class GoldFullPageFragment : Fragment() {

    /**
     * The colour resource of the status bar while this page shows; setting it paints the bar.
     */
    var statusBarColorRes: Int = 0
        set(value) {
            field = value
            val window = activity?.window ?: return
            if (value != 0) window.statusBarColor = ContextCompat.getColor(requireContext(), value)
        }

    fun handleActionEvent(action: ActionItemData?) {
        ActionItemResolver.resolve(action, activity)
    }
}
