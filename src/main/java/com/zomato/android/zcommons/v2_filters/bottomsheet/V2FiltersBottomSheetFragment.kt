/*
 * Extends FiltersBottomSheet by adding an apply button after the base class's buttons. It also
 * gives callers the base sheet's view model and dismiss.
 */
package com.zomato.android.zcommons.v2_filters.bottomsheet

import android.widget.Button
import android.widget.LinearLayout
import com.application.zomato.R
import com.library.zomato.ordering.newRestaurant.view.SwitchRunnable
import com.zomato.android.zcommons.filters.bottomsheet.ActionClickListener
import com.zomato.android.zcommons.filters.bottomsheet.FiltersBottomSheet
import com.zomato.android.zcommons.filters.bottomsheet.FiltersViewModel
import com.zomato.android.zcommons.filters.data.FilterObject

/**
 * The filters sheet of the v2 filters; it opens at 95% of the screen height. Besides clear all,
 * apply sends the chosen filters to the sheet's listener.
 */
class V2FiltersBottomSheetFragment : FiltersBottomSheet() {

    /**
     * Calls getFiltersViewModel on every read and caches nothing.
     */
    val v2FiltersViewModel: FiltersViewModel?
        get() = getFiltersViewModel()

    override fun addButtons(row: LinearLayout) {
        // The base buttons are added first, so the apply button comes last in the row.
        super.addButtons(row)
        row.addView(Button(row.context).apply {
            id = R.id.filters_apply
            setText(R.string.filters_apply)
            // The apply click goes through an ActionClickListener bound to this fragment.
            setOnClickListener(ActionClickListener(this@V2FiltersBottomSheetFragment, 5))
        })
    }

    fun dismissBottomSheet() = dismiss()

    override fun onStart() {
        super.onStart()
        // The view is null before onCreateView or after the view is destroyed, and then nothing is
        // posted. Otherwise the runnable goes on the view's queue instead of running inside
        // onStart.
        view?.let { it.post(SwitchRunnable(14, this, it)) }
    }

    companion object {
        /**
         * The arguments come from the base class's args helper, so the base sheet reads them the
         * same way.
         */
        @JvmStatic
        fun newInstance(filters: FilterObject.FilterContainer?, source: String?, trackingId: String?) =
            V2FiltersBottomSheetFragment().apply { arguments = args(filters, source, trackingId) }
    }
}
