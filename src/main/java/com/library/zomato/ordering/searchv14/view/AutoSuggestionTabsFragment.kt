/*
 * Builds the suggestions page in code: a header with an icon and a query field, a shadow line, the
 * suggestion list and a footer. Each text change goes to AutoSuggestViewModel, whose repository
 * answers on suggestionsLD. That answer fills the header icon and footer directly, its suggestions
 * list is mapped out to an ActionObserver, and suggestionItemsLD feeds the adapter. Card buttons
 * and the footer share runAction, which opens results in SearchV14Activity for open-search actions
 * and otherwise resolves the action generically.
 */
package com.library.zomato.ordering.searchv14.view

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.brandreferral.view.CallbackObserver
import com.library.zomato.jumbo2.ActionRunnable
import com.library.zomato.ordering.review.ActionObserver
import com.library.zomato.ordering.searchv14.SearchV14Activity
import com.library.zomato.ordering.searchv14.viewmodels.AutoSuggestViewModel
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.aerobar.AerobarContainerProvider
import com.zomato.android.zcommons.search.data.AeroBarVisibilityData
import com.zomato.android.zcommons.search.data.OpenSearchClickActionData
import com.zomato.android.zcommons.search.viewholders.AutoSuggestButtonRenderer
import com.zomato.android.zcommons.search.viewholders.AutoSuggestButtonViewHolder
import com.zomato.android.zcommons.search.viewholders.AutoSuggestFooterView
import com.zomato.lifecycle.LifecycleObserverUtils
import com.zomato.lifecycle.Transformations
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * Suggestions for the text typed so far, from the server. A card's button or the footer runs its
 * action, an "open_search" one showing the results for its text; the header's icon runs its own
 * (closing the page).
 */
class AutoSuggestionTabsFragment : Fragment(), AutoSuggestButtonViewHolder.SuggestionListener, AutoSuggestFooterView.FooterInteraction {

    /**
     * Scoped to this fragment, so it and its last answer survive a configuration change, which
     * lets onViewCreated skip the first request after recreation.
     */
    val viewModel: AutoSuggestViewModel by lazy { ViewModelProvider(this)[AutoSuggestViewModel::class.java] }
    /**
     * Created with the fragment and kept across view recreations; the renderer reports card button
     * taps back to this fragment.
     */
    private val adapter = UniversalAdapter(listOf(AutoSuggestButtonRenderer(this)))
    var headerIconView: TextView? = null
    var footerView: AutoSuggestFooterView? = null
    var isAeroBarVisible = false

    /** Shadow under the header, shown once suggestions are listed under it. */
    var shadowView: View? = null
    /**
     * Looked up on every read. It is null when the fragment is detached or the host is not an
     * AerobarContainerProvider.
     */
    val aeroBarContainer: View?
        get() = activity?.let { host -> (host as? AerobarContainerProvider)?.let { host.findViewById(it.getAerobarContainerId()) } }
    val aeroBarVisibilityLD = MutableLiveData<AeroBarVisibilityData?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val icon = TextView(context).apply { textSize = 20f }
        val input = EditText(context).apply {
            // The ids let Android save and restore the typed text and the list's scroll when the
            // view is recreated.
            id = R.id.search_query_input
            setHint(R.string.search_hint)
            // Every edit, clearing included, sends a request; the repository cancels the one
            // before it.
            doAfterTextChanged { viewModel.onQueryChanged(it?.toString().orEmpty()) }
        }
        val list = RecyclerView(context).apply {
            id = R.id.search_suggestions
            layoutManager = LinearLayoutManager(context)
            adapter = this@AutoSuggestionTabsFragment.adapter
        }
        val footer = AutoSuggestFooterView(context).apply { footerInteraction = this@AutoSuggestionTabsFragment }
        // Starts hidden; nothing shown in this class turns it visible.
        shadowView = View(context).apply {
            setBackgroundResource(R.color.sushi_grey_200)
            visibility = View.GONE
        }
        headerIconView = icon
        footerView = footer
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(LinearLayout(context).apply {
                gravity = Gravity.CENTER_VERTICAL
                addView(icon)
                // A width of 0 with weight 1 lets the field take whatever width the icon leaves.
                addView(input, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            })
            addView(shadowView, ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano))
            // A height of 0 with weight 1 makes the list fill the space between the header and the
            // footer, which keeps the footer at the bottom.
            addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(footer)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.suggestionsLD.observe(viewLifecycleOwner) { resource ->
            val data = resource?.data ?: return@observe
            headerIconView?.let { icon ->
                val iconData = data.headerIcon
                icon.text = iconData?.code
                // Without icon data the text is cleared and null is passed for both the data and
                // the listener.
                UiUtils.setClickAction(icon, iconData, iconData?.let { SwitchingClickListener(this, it, SwitchingClickListener.SEARCH_V14_ADAPTER_CLICK) })
            }
            footerView?.setData(data.footer)
        }
        Transformations.map(viewModel.suggestionsLD) { it?.data?.suggestions }.observe(viewLifecycleOwner, ActionObserver(viewModel, 1))
        viewModel.suggestionItemsLD.observe(viewLifecycleOwner) {
            adapter.setData(it)
            // Posted only for a non-empty list, so it runs after the adapter's new data has had a
            // chance to lay out.
            if (it.isNotEmpty()) view.post(ActionRunnable(this, 14))
        }
        // Asks for empty-query suggestions on first creation, or after recreation when no answer
        // has arrived yet. Otherwise LiveData hands the kept answer to the new observers.
        if (savedInstanceState == null || viewModel.suggestionsLD.value == null) viewModel.onQueryChanged("")
        LifecycleObserverUtils.observe(aeroBarVisibilityLD, viewLifecycleOwner, CallbackObserver(this, 25))
    }

    /**
     * Clears the view references before super, so the fragment holds no destroyed views; the
     * observers stop with viewLifecycleOwner.
     */
    override fun onDestroyView() {
        headerIconView = null
        footerView = null
        shadowView = null
        super.onDestroyView()
    }

    override fun autoSuggestActionButtonCardButtonClicked(buttonData: ButtonData) = runAction(buttonData.clickAction)

    override fun onFooterClicked(action: ActionItemData?) = runAction(action)

    private fun runAction(action: ActionItemData?) {
        // A query exists only when the action's data is OpenSearchClickActionData; a null action
        // gives none.
        val query = (action?.actionData as? OpenSearchClickActionData)?.query
        val host = activity as? SearchV14Activity
        // Both conditions are needed: outside SearchV14Activity, even an open-search action goes
        // to ActionItemResolver.
        if (query != null && host != null) host.openResults(query) else ActionItemResolver.resolve(action, activity)
    }
}
