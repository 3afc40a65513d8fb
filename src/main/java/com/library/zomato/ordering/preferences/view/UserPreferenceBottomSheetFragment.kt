/*
 * Builds the sheet's views in code and creates its view model with a repository over the
 * preferences API service. It then feeds each LiveData into a view: rows into the adapter, overlay
 * state into the NitroOverlay, and the response's title and button into the header and footer. The
 * saving flag drives a spinner, and the save result drives a toast. The view model is scoped to
 * the fragment, so it outlives a view recreation and keeps its last fetch. A successful save
 * dismisses the sheet. The button's click goes through a CartClickListener with code 19.
 */
package com.library.zomato.ordering.preferences.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.commonskit.CommonsKitHelper
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartClickListener
import com.library.zomato.ordering.preferences.data.PreferencesApiService
import com.library.zomato.ordering.preferences.data.UserPreferenceRepoImpl
import com.library.zomato.ordering.preferences.domain.PreferenceSheetTracker
import com.library.zomato.ordering.preferences.domain.UserPreferenceViewModelImpl
import com.zomato.commons.network.Resource
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * The food preferences sheet: the user's preferences from the server as check boxes under the sheet's title, and the
 * server's save button; a save closes the sheet.
 */
class UserPreferenceBottomSheetFragment : BottomSheetDialogFragment() {

    lateinit var progressBar: ProgressBar
    lateinit var bottomButton: ZButton
    var preferenceViewModel: UserPreferenceViewModelImpl? = null
    var adapter: UniversalAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // Tags let onViewCreated find the title and overlay again. The list is found by its
        // position among the root's children instead.
        val title = TextView(context).apply { tag = TAG_TITLE }
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        progressBar = ProgressBar(context).apply { visibility = View.GONE }
        bottomButton = ZButton(context)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(title)
            addView(list)
            addView(NitroOverlay(context).apply { tag = TAG_OVERLAY })
            addView(progressBar)
            addView(bottomButton)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Marks the sheet as shown in the process-wide tracker every time a view is made, after a
        // recreation too.
        PreferenceSheetTracker.isShown = true
        // The factory builds the view model over a freshly created API service. ViewModelProvider
        // calls it only when this fragment has no kept instance yet.
        val viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                UserPreferenceViewModelImpl(UserPreferenceRepoImpl(CommonsKitHelper.createService(PreferencesApiService::class.java))) as T
        })[UserPreferenceViewModelImpl::class.java]
        preferenceViewModel = viewModel
        val itemsAdapter = UniversalAdapter(listOf(PreferenceItemVR()))
        // The next line takes the list as the root's child at index 1, so the addView order in
        // onCreateView must keep the RecyclerView second.
        adapter = itemsAdapter
        ((view as ViewGroup).getChildAt(1) as RecyclerView).adapter = itemsAdapter
        val overlay = view.findViewWithTag<NitroOverlay>(TAG_OVERLAY)
        val title = view.findViewWithTag<TextView>(TAG_TITLE)
        bottomButton.setOnClickListener(CartClickListener(this, 19))
        // itemsLD is typed Any?. A null value, sent while loading or after an error, leaves the
        // current rows in place instead of clearing them.
        viewModel.itemsLD.observe(viewLifecycleOwner) { items ->
            @Suppress("UNCHECKED_CAST")
            (items as List<UniversalRvData>?)?.let { itemsAdapter.setData(it) }
        }
        viewModel.overlayLD.observe(viewLifecycleOwner) { overlay.setItem(it) }
        viewModel.preferencesLD.observe(viewLifecycleOwner) { response ->
            title.text = response?.title?.text
            ZButton.setButtonData(bottomButton, response?.button)
        }
        viewModel.savingLD.observe(viewLifecycleOwner) { progressBar.visibility = if (it == true) View.VISIBLE else View.GONE }
        // The toast shows the result's data, or its message when data is null. Only a SUCCESS
        // status closes the sheet. dismissAllowingStateLoss does not throw if the fragment's state
        // is already saved.
        viewModel.saveResultLD.observe(viewLifecycleOwner) { result ->
            Toast.makeText(requireContext(), result.data ?: result.message, Toast.LENGTH_SHORT).show()
            if (result.status == Resource.Status.SUCCESS) dismissAllowingStateLoss()
        }
        // Loads on a fresh start. After a recreation it loads only if the kept view model has no
        // fetch yet. For example, after a rotation with a response already loaded, no new request
        // is made.
        if (savedInstanceState == null || viewModel.preferenceResourceLD.value == null) viewModel.loadPreferences()
    }

    companion object {
        const val TAG = "UserPreferenceBottomSheetFragment"
        private const val TAG_TITLE = "preference_title"
        private const val TAG_OVERLAY = "preference_overlay"
    }
}
