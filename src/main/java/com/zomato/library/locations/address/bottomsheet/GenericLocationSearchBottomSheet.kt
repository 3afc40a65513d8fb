/*
 * A bottom sheet built in code, with a ZTextInputField above a vertical results list. Each text
 * change posts the current text, with the view model, to a DispatchRunnable. Once the view is
 * created, another runnable is posted with the context. The list is rebuilt on each resultLiveData
 * emission, with one TextView per result title. View references are dropped in onDestroyView.
 */
package com.zomato.library.locations.address.bottomsheet

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.crystal.v3.views.DispatchRunnable
import com.zomato.library.locations.search.ui.LocationSearchViewModel
import com.zomato.ui.atomiclib.molecules.ZTextInputField

/**
 * A sheet searching locations: its search bar takes the focus with the keyboard when it opens, and each text typed
 * is searched, its places listed under the bar.
 */
class GenericLocationSearchBottomSheet : BottomSheetDialogFragment() {

    var searchBar: ZTextInputField? = null
    private var resultsView: LinearLayout? = null
    /**
     * Lazy, so the model is looked up from ViewModelProvider on first use, by the watcher or the
     * observer, and reused after that.
     */
    val viewModel: LocationSearchViewModel by lazy { ViewModelProvider(this)[LocationSearchViewModel::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val bar = ZTextInputField(context)
        val results = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        searchBar = bar
        resultsView = results
        bar.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // Posted rather than run inline, so it runs after the current edit has finished; a
                // null Editable is sent as an empty string.
                bar.post(DispatchRunnable(22, viewModel, s?.toString().orEmpty()))
            }
        })
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(bar)
            addView(results)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posted so it runs once the sheet's view is attached.
        view.post(DispatchRunnable(15, this, view.context))
        viewModel.resultLiveData.observe(viewLifecycleOwner) { resource ->
            val list = resultsView ?: return@observe
            // Cleared first, so each emission replaces the rows instead of appending to them; a
            // null resource, data or results leaves the list empty.
            list.removeAllViews()
            resource?.data?.results.orEmpty().forEach { item ->
                list.addView(TextView(list.context).apply { text = item.title })
            }
        }
    }

    override fun onDestroyView() {
        searchBar = null
        // Nulled before super, together with searchBar, so no detached views are held by the
        // fragment.
        resultsView = null
        super.onDestroyView()
    }
}
