/*
 * Builds the page in code from its arguments: a 20sp title and, when a badge button is passed, a
 * button showing its badge count. The button's clicks go through ClickActionListener with this
 * fragment, and handleActionEvent resolves an action item against the host activity. The root
 * layout is kept in contentContainer for code outside this class.
 */
package com.application.zomato.trainOrdering

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.application.zomato.app.uikit.resolveActionItem
import com.application.zomato.login.ClickActionListener
import com.zomato.ui.atomiclib.data.ZButtonFontWithBadgeCountData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Food ordering to a train seat: the page's title and its badge button.
 */
class TrainOrderingFragment : Fragment() {

    /** The page's content, padded above the keyboard while it is open. */
    var contentContainer: ViewGroup? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return LinearLayout(context).also { contentContainer = it }.apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply {
                text = arguments?.getString(ARG_TITLE)
                textSize = 20f
            })
            // getSerializable(String) is deprecated from API 33; a missing or differently typed
            // argument leaves the button out.
            @Suppress("DEPRECATION")
            (arguments?.getSerializable(ARG_BADGE_BUTTON) as? ZButtonFontWithBadgeCountData)?.let { buttonData ->
                addView(Button(context).apply {
                    text = buttonData.badgeCount?.toString()
                    setOnClickListener(ClickActionListener(6, buttonData, this@TrainOrderingFragment))
                })
            }
        }
    }

    fun handleActionEvent(actionItemData: ActionItemData) {
        // Does nothing once the fragment is detached from its activity.
        val activity = activity ?: return
        resolveActionItem(activity, actionItemData)
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_BADGE_BUTTON = "badge_button"
    }
}
