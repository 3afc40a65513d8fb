/*
 * Implements AutoSuggestListener by handing each action to ActionItemResolver along with the host
 * activity, which is null while the fragment is detached. The whole view is a single TextView for
 * the blank state. onBlankStateLoaded posts a SwitchActionRunnable with code 13 to the view's
 * queue, and handleBlankStateResponse writes the title and suggestions into that TextView.
 */
package com.library.zomato.ordering.searchv14

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.searchv14.viewmodels.AutoSuggestViewModel
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.search.viewholders.AutoSuggestListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.library.zomato.ordering.dine.paymentStatus.view.SwitchActionRunnable
import com.library.zomato.ordering.searchv14.data.SearchBlankStateAPIResponse

/** The suggestions under the search box; before anything is typed it shows the blank state's searches. */
class AutoSuggestionV14Fragment : Fragment(), AutoSuggestListener {

    var blankStateView: TextView? = null
    var viewModel: AutoSuggestViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The trigger source is read from the arguments and given to the view model on every
        // create. Without the argument it is null.
        viewModel = ViewModelProvider(this)[AutoSuggestViewModel::class.java].also {
            it.triggerSource = arguments?.getString(KEY_TRIGGER_SOURCE)
        }
    }

    /** Opens [deeplink] in the app, then runs the actions that follow it. */
    override fun openDeeplink(deeplink: String, postbackParams: String?, secondaryClickActions: List<ActionItemData>?) {
        // The deeplink is wrapped as an action of type deeplink so it goes through the same
        // resolver as other actions. The secondary actions then run after it, in list order.
        ActionItemResolver.resolve(ActionItemData("deeplink", DeeplinkActionData(deeplink, postbackParams)), activity)
        secondaryClickActions?.forEach { ActionItemResolver.resolve(it, activity) }
    }

    override fun onClickActionTriggered(actionItemData: ActionItemData) = ActionItemResolver.resolve(actionItemData, activity)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).also { blankStateView = it }

    /** Shows [response] once the page is laid out. */
    fun onBlankStateLoaded(response: SearchBlankStateAPIResponse?) {
        // If there is no view, the safe call skips the post and the response is dropped.
        view?.post(SwitchActionRunnable(13, this, response))
    }

    fun handleBlankStateResponse(response: SearchBlankStateAPIResponse?) {
        // A null response or title adds nothing. For example, title "Recent" with two suggestions
        // gives three lines. No lines at all hides the view.
        val lines = listOfNotNull(response?.title) + response?.suggestions.orEmpty()
        blankStateView?.text = lines.joinToString("\n")
        blankStateView?.visibility = if (lines.isEmpty()) View.GONE else View.VISIBLE
    }

    companion object {
        const val KEY_TRIGGER_SOURCE = "trigger_source"
    }
}
