/*
 * Wires the inflated layout to SearchViewModel. The results grid observes resultsLD, and the
 * loading, message, no-results and gold toggle LiveData drive the other views. The query box's
 * search key, the filter sheet callbacks and the gold toggle's switch all feed back into the view
 * model. The filter button goes through a ClickActionDispatcher. SearchFilterViewModel's
 * openFilterSheetLD opens the filter sheet, guarded so that a value kept from before does not
 * reopen it. View references are cleared in onDestroyView because the fragment can outlive its
 * view.
 */
package com.library.zomato.ordering.searchv14

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.appicon.ClickActionDispatcher
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartClickListener
import com.library.zomato.ordering.searchv14.source.curators.SpanSpacingConfiguration
import com.library.zomato.ordering.searchv14.view.SearchResultVR
import com.library.zomato.ordering.searchv14.view.SearchSectionHeaderVR
import com.library.zomato.ordering.searchv14.viewmodels.SearchViewModel
import com.zomato.android.zcommons.filters.bottomsheet.FiltersBottomSheetListener
import com.zomato.android.zcommons.filters.data.FilterActionData
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.search.goldtoggle.GoldToggleView
import com.zomato.android.zcommons.v2_filters.bottomsheet.V2FiltersBottomSheetFragment
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerSpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

/**
 * The search results page: the query box, the filters and the gold toggle above the results of
 * the server for the query, the app's location, the filters applied and the gold mode.
 */
class SearchV14Fragment : Fragment(), FiltersBottomSheetListener, CompoundButton.OnCheckedChangeListener {

    /** The results list, the header above it and the app bar that holds the header, once the view exists. */
    var resultsView: View? = null
    var headerView: View? = null
    var appBarLayout: AppBarLayout? = null

    /** Where the page was opened from, and the deeplink's tracking source. */
    val pageSource: String?
        get() = arguments?.getString(ARG_PAGE_SOURCE)
    val trackingSource: String?
        get() = arguments?.getString(ARG_TRACKING_SOURCE)

    /**
     * Lazy, so the view model is looked up only on first use. It is fragment-scoped, so its query
     * and results survive a view recreation.
     */
    val viewModel: SearchViewModel by lazy { ViewModelProvider(this)[SearchViewModel::class.java] }
    /**
     * The adapter is a field, so it lives as long as the fragment rather than the view, and a new
     * view reattaches the same adapter with its data.
     */
    private val adapter = UniversalAdapter(listOf(SearchSectionHeaderVR(), SearchResultVR(this)))
    /**
     * Becomes true with the first view and stays true, so a later view of the same fragment
     * instance knows openFilterSheetLD may hold a value it has already seen.
     */
    private var filterSheetObservedBefore = false

    /** The id the server gave this search, else the one in the page's arguments. */
    fun getSearchAdapter(): UniversalAdapter = adapter

    /**
     * Until the view model has a searchId, this returns the ARG_SEARCH_ID argument, which
     * newInstance never sets.
     */
    fun searchId(): String? = viewModel.searchId ?: arguments?.getString(ARG_SEARCH_ID)

    /**
     * Every call asks the provider, which returns the same fragment-scoped instance after the
     * first.
     */
    fun getFilterViewModel(): SearchFilterViewModel = ViewModelProvider(this)[SearchFilterViewModel::class.java]

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_search_v14, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appBarLayout = view.findViewById(R.id.search_app_bar)
        headerView = view.findViewById(R.id.search_header)
        val list = view.findViewById<RecyclerView>(R.id.search_results)
        resultsView = list
        // Lays the results out on a grid of SPAN_COUNT, which is 2, columns.
        list.layoutManager = SpanLayoutConfigGridLayoutManager(context, SPAN_COUNT)
        list.addItemDecoration(RecyclerSpacingDecoration(SpanSpacingConfiguration()))
        list.adapter = adapter
        val input = view.findViewById<EditText>(R.id.search_query_input)
        // Returns true, consuming the event, only for the search action. Other actions fall
        // through to default handling. The text is searched as typed, empty included.
        input.setOnEditorActionListener { box, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_SEARCH).also { if (it) viewModel.search(box.text.toString()) }
        }
        view.findViewById<ViewGroup>(R.id.search_header).addView(ImageView(context).apply {
            setImageResource(android.R.drawable.ic_menu_search)
            setOnClickListener(CartClickListener(this@SearchV14Fragment, 20))
        })
        // The button does not open the sheet itself. It hands a FilterActionData for
        // FILTERS_MODAL_KEY to ClickActionDispatcher with code 14.
        view.findViewById<View>(R.id.search_filters_button).setOnClickListener(
            ClickActionDispatcher(SearchBarData(), 14, this, FilterActionData(FilterObject.FilterButtonState(FILTERS_MODAL_KEY)))
        )
        val goldToggle = GoldToggleView(view.findViewById(R.id.search_gold_toggle))
        val progress = view.findViewById<View>(R.id.search_progress)
        val message = view.findViewById<TextView>(R.id.search_message)
        viewModel.resultsLD.observe(viewLifecycleOwner) { adapter.setData(it) }
        viewModel.loadingLD.observe(viewLifecycleOwner) { progress.visibility = if (it == true) View.VISIBLE else View.GONE }
        viewModel.messageLD.observe(viewLifecycleOwner) { message.text = it }
        // Hides the list only while noResultsLD is true. Null counts as false.
        viewModel.noResultsLD.observe(viewLifecycleOwner) { list.visibility = if (it == true) View.GONE else View.VISIBLE }
        // A null toggle hides the view. setData receives this fragment, which implements
        // OnCheckedChangeListener.
        viewModel.goldToggleLD.observe(viewLifecycleOwner) { data ->
            goldToggle.view.visibility = if (data == null) View.GONE else View.VISIBLE
            data?.let { goldToggle.setData(it, this) }
        }
        val openFilterSheetLD = getFilterViewModel().openFilterSheetLD
        // LiveData gives a new observer its current value at once. That value is skipped if it
        // already existed and this is either a recreated fragment or a later view of the same one,
        // so an old pill tap does not reopen the sheet. For example, after a rotation with saved
        // state the first delivery is dropped, and the next tap opens the sheet.
        var skipRetainedFilterSheet = openFilterSheetLD.value != null && (savedInstanceState != null || filterSheetObservedBefore)
        filterSheetObservedBefore = true
        openFilterSheetLD.observe(viewLifecycleOwner) {
            if (skipRetainedFilterSheet) {
                skipRetainedFilterSheet = false
                return@observe
            }
            // Checks the tag first so that a sheet already present, such as one the child fragment
            // manager restored, is not shown a second time.
            if (childFragmentManager.findFragmentByTag(FILTERS_MODAL_KEY) == null) {
                V2FiltersBottomSheetFragment.newInstance(viewModel.filterInfo, SOURCE, FILTERS_MODAL_KEY).show(childFragmentManager, FILTERS_MODAL_KEY)
            }
        }
        // Searches only while the view model has no query. After a recreation, or on a return from
        // the back stack, the kept results stand. A missing argument passes a null query to
        // search.
        if (viewModel.query == null) {
            val query = arguments?.getString(ARG_QUERY)
            input.setText(query)
            viewModel.search(query)
        }
    }

    /**
     * Drops the view references once the view is gone. Code that reads them, such as
     * SearchScrollRunnable, then finds null and does nothing.
     */
    override fun onDestroyView() {
        resultsView = null
        headerView = null
        appBarLayout = null
        super.onDestroyView()
    }

    /**
     * Clearing applies an empty set, which is the same path as applying with no keys.
     */
    override fun onBottomSheetFilterCleared(source: String) = viewModel.applyFilters(emptySet())

    override fun onBottomSheetFiltersApplied(keys: Set<String>, source: String) = viewModel.applyFilters(keys)

    /** The gold toggle was switched by hand. */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) = viewModel.setGoldMode(isChecked)

    companion object {
        const val ARG_SEARCH_ID = "search_id"
        const val ARG_QUERY = "query"
        const val ARG_PAGE_SOURCE = "page_source"
        const val ARG_TRACKING_SOURCE = "tracking_source"
        private const val SPAN_COUNT = 2
        private const val FILTERS_MODAL_KEY = "search_filters"
        private const val SOURCE = "search"

        @JvmStatic
        fun newInstance(query: String?) = SearchV14Fragment().apply { arguments = bundleOf(ARG_QUERY to query) }
    }
}
