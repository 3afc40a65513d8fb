/*
 * Shows a filter container as a list of toggleable pills under a title, with a button row below.
 * The container, source and tracking id come from the arguments that args() builds. onCreate
 * copies them once into a sheet-scoped FiltersViewModel. onCreateView reads them back, and
 * onViewCreated wires the view model's LiveData to the adapter and to the listener.
 */
package com.zomato.android.zcommons.filters.bottomsheet

import android.os.Bundle
import android.widget.FrameLayout
import com.library.zomato.ordering.dine.paymentStatus.view.SwitchActionRunnable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * A sheet of filter pills (from the container in its arguments) with a clear all button; it
 * reports to its parent fragment or activity when that is a [FiltersBottomSheetListener].
 */
open class FiltersBottomSheet : BottomSheetDialogFragment() {

    var filtersAdapter: UniversalAdapter? = null

    /**
     * Read at each use. A parent fragment that implements the interface wins over the activity,
     * and when neither does, the events are dropped.
     */
    val bottomSheetListener: FiltersBottomSheetListener?
        get() = parentFragment as? FiltersBottomSheetListener ?: activity as? FiltersBottomSheetListener

    /**
     * Scoped to this fragment, so each call returns the same instance, and that instance outlives
     * a configuration change of the sheet.
     */
    fun getFiltersViewModel(): FiltersViewModel = ViewModelProvider(this)[FiltersViewModel::class.java]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = getFiltersViewModel()
        // Only an empty view model is filled, so after recreation the arguments do not overwrite
        // pills the user has already toggled.
        if (viewModel.filterContainer == null) {
            viewModel.filterContainer = arguments?.getSerializable(ARG_FILTERS) as? FilterObject.FilterContainer
            viewModel.source = arguments?.getString(ARG_SOURCE)
            viewModel.filterTrackingId = arguments?.getString(ARG_TRACKING_ID)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val filters = getFiltersViewModel().filterContainer
        val adapter = UniversalAdapter(listOf(PillRenderer()))
        // PillData wraps the view model's own FilterItem objects, and PillRenderer flips those
        // objects in place when a pill is tapped.
        adapter.setData(filters?.filterItemList?.map { PillRenderer.PillData(it) })
        filtersAdapter = adapter
        val buttons = LinearLayout(context)
        // The row is filled before the root is built, so a subclass that overrides addButtons
        // fills the row that is added last.
        addButtons(buttons)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = filters?.textData?.text ?: getString(R.string.filters_title) })
            addView(RecyclerView(context).apply {
                id = R.id.filters_list
                layoutManager = LinearLayoutManager(context)
                this.adapter = adapter
            })
            addView(buttons)
        }
    }

    /**
     * The sheet's buttons: the container's action button, else clear all.
     */
    open fun addButtons(row: LinearLayout) {
        row.addView(Button(row.context).apply {
            id = R.id.filters_clear_all
            text = getFiltersViewModel().filterContainer?.actionButton?.text ?: getString(R.string.filters_clear_all)
            setOnClickListener(ActionClickListener(this@FiltersBottomSheet, 0))
        })
    }

    override fun onStart() {
        super.onStart()
        // Posted to the dialog's bottom sheet container, which exists only once the dialog is
        // shown. With no dialog or no container, nothing is posted.
        dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let { it.post(SwitchActionRunnable(24, this, it)) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = getFiltersViewModel()
        // Only the row index is used, so a pill inside a horizontal row rebinds its whole row. The
        // observer is tied to the view lifecycle and stops when the view is destroyed.
        viewModel.filterUpdateLD.observe(viewLifecycleOwner) { filtersAdapter?.notifyItemChanged(it.first) }
        // A missing source is reported as "source_not_found".
        viewModel.appliedFiltersLD.observe(viewLifecycleOwner) { bottomSheetListener?.onBottomSheetFiltersApplied(it, viewModel.source ?: "source_not_found") }
    }

    companion object {
        const val ARG_FILTERS = "filters"
        const val ARG_SOURCE = "source"
        const val ARG_TRACKING_ID = "tracking_id"

        /**
         * Builds the arguments that onCreate reads back. The container travels as a Serializable
         * under ARG_FILTERS.
         */
        @JvmStatic
        fun args(filters: FilterObject.FilterContainer?, source: String?, trackingId: String?) =
            bundleOf(ARG_FILTERS to filters, ARG_SOURCE to source, ARG_TRACKING_ID to trackingId)
    }
}
