/*
 * Builds the address form's view tree in code inside a ScrollView, then wires it in onViewCreated
 * to a SaveAddressViewModel2 created with the "source" argument. LiveData from the model drives
 * the list, error text, tag selection, name field and buttons. User input goes back through calls
 * on the model. Clicks on the secondary button go through handleClickAction, which either closes
 * via the host's Communicator or resolves the action against the activity. onCreateView must run
 * first, because the later wiring reads binding and saveAddressButton.
 */
package com.zomato.library.locations.address.v2.views

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.camera.view.DeferredPositionTask
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.app.uikit.resolveActionItem
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.library.locations.address.snippets.locationsnippettype2.SnippetClickDispatcher
import com.zomato.library.locations.address.v2.rv.AddressFormAdapter
import com.zomato.library.locations.address.v2.viewmodels.SaveAddressViewModel2
import com.zomato.library.locations.address.v2.viewmodels.SaveAddressViewModelImpl
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.library.locations.fragment.BaseLocationFragment

/**
 * The form that saves an address: its fields, a tag, the default-address switch and the save
 * button. It closes through [communicator] once the address is saved.
 */
class SaveAddressFragment : BaseLocationFragment() {

    /**
     * The screen hosting the form.
     */
    interface Communicator {
        fun closeScreen()
        fun openLocationSearch(config: LocationSearchActivityStarterConfig)
    }

    /**
     * root is the outer ScrollView, not the inner LinearLayout, and contentContainer is the
     * FrameLayout that wraps the list.
     */
    class Binding(
        val root: View,
        val toolbarTitle: TextView,
        val contentContainer: View,
        val recyclerView: RecyclerView,
        val secondaryButton: ZButton,
    )

    /**
     * These lateinit views are assigned in onCreateView. Reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: Binding
        private set
    lateinit var title: TextView
        private set
    lateinit var locationHeaderSeperator: View
        private set
    lateinit var saveAddressButton: ZButton
        private set
    /**
     * Null until onViewCreated, which is why the list observer uses a safe call.
     */
    var adapter: AddressFormAdapter? = null
        private set

    /**
     * The cast runs on each access. It throws IllegalStateException when the fragment is detached,
     * and ClassCastException when the host does not implement Communicator.
     */
    val communicator: Communicator
        get() = requireActivity() as Communicator

    /**
     * Created lazily on first access, with source read from the arguments at that moment. The
     * factory always builds SaveAddressViewModelImpl. Because the provider is scoped to this
     * fragment, an instance already in its store is returned and the factory is not called again.
     */
    val viewmodel: SaveAddressViewModel2 by lazy {
        val source = arguments?.getString(KEY_SOURCE)
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = SaveAddressViewModelImpl(source) as T
        })[SaveAddressViewModelImpl::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // Several views get ids so that onViewCreated can look up the error text, tags, name field
        // and default checkbox by id.
        val toolbarTitle = TextView(context).apply { id = R.id.save_address_toolbar_title }
        val back = TextView(context).apply {
            setText(R.string.address_form_back)
            // A back tap is handed to the view model instead of finishing anything here.
            setOnClickListener { viewmodel.onBackPressed() }
        }
        title = TextView(context)
        locationHeaderSeperator = View(context)
        val recyclerView = RecyclerView(context).apply {
            id = R.id.save_address_fields
            layoutManager = LinearLayoutManager(context)
        }
        val content = FrameLayout(context).apply { addView(recyclerView) }
        // Starts hidden. The errorText observer shows it only for non-empty text.
        val error = TextView(context).apply {
            id = R.id.save_address_error
            visibility = View.GONE
            setOnClickListener(SnippetClickDispatcher(this@SaveAddressFragment, SnippetClickDispatcher.TYPE_SAVE_ADDRESS_FRAGMENT_ERROR_VIEW))
        }
        val tags = LinearLayout(context).apply { id = R.id.save_address_tags }
        val name = EditText(context).apply { id = R.id.save_address_name }
        val isDefault = CheckBox(context).apply {
            id = R.id.save_address_default
            setText(R.string.address_form_default)
        }
        val secondaryButton = ZButton(context)
        saveAddressButton = ZButton(context).apply { id = R.id.save_address_button }
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(LinearLayout(context).apply {
                addView(back)
                addView(toolbarTitle)
            })
            addView(title)
            // A full-width divider one pixel high.
            addView(locationHeaderSeperator, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1))
            addView(error)
            addView(content)
            addView(tags)
            addView(name)
            addView(isDefault)
            addView(secondaryButton)
            addView(saveAddressButton)
        }
        val scroll = ScrollView(context).apply { addView(root) }
        // Assigned before returning, so onViewCreated can rely on it.
        binding = Binding(scroll, toolbarTitle, content, recyclerView, secondaryButton)
        return scroll
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This access creates the view model if nothing has touched it yet.
        val model = viewmodel
        val owner = viewLifecycleOwner
        adapter = AddressFormAdapter(model).also { binding.recyclerView.adapter = it }
        // A null list is replaced by an empty one.
        model.itemsLiveData().observe(owner) { adapter?.itemList = it.orEmpty() }
        // Every observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and
        // is not doubled when the view is recreated.
        model.titleText().observe(owner, SaveAddressObserver(this, 0))
        model.combinedState().observe(owner, SaveAddressObserver(this, 1))
        model.starterConfigEvent().observe(owner, SaveAddressObserver(this, 2))
        model.backEvent().observe(owner, SaveAddressObserver(this, 3))
        model.stepCount().observe(owner, SaveAddressObserver(this, 4))
        model.firstItem().observe(owner, SaveAddressObserver(this, 5))
        model.secondaryButton().observe(owner, SaveAddressObserver(this, 6))
        model.saveState().observe(owner, SaveAddressActionObserver(this, 0))
        model.errorText().observe(owner, SaveAddressActionObserver(this, 1))
        model.errorCount().observe(owner, SaveAddressActionObserver(this, 2))
        model.getResolveClickAction().observe(owner, SaveAddressActionObserver(this, 3))
        // Each button-data emission restyles the save button with base spacing.
        model.primaryButton().observe(owner) { saveAddressButton.setButtonData(it, R.dimen.sushi_spacing_base) }

        val error = view.findViewById<TextView>(R.id.save_address_error)
        model.errorText().observe(owner) {
            error.text = it
            // Null or empty text hides the error view again.
            error.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        bindTags(view.findViewById(R.id.save_address_tags))
        val name = view.findViewById<EditText>(R.id.save_address_name)
        // The hint is read once, so later changes to inputHint are not applied.
        name.hint = model.inputHint().value
        // Only true shows the field; false or null hides it.
        model.visibleFlag().observe(owner) { name.visibility = if (it == true) View.VISIBLE else View.GONE }
        name.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // Every edit pushes the whole current text into the model's input LiveData.
                model.getInputText().value = s?.toString()
            }
        })
        view.findViewById<CheckBox>(R.id.save_address_default).setOnCheckedChangeListener { _, checked -> model.setSelected(checked) }
        // currentData is read at click time. If there is no data or no click action, the tap does
        // nothing.
        binding.secondaryButton.setOnClickListener { binding.secondaryButton.currentData?.clickAction?.let { handleClickAction(it) } }
        saveAddressButton.setOnClickListener { model.onSaveClicked() }
        // The alpha runs 1 → 0.4 → 1 without end once started. It is not started here; the model
        // receives it and controls it.
        model.setAnimator(ObjectAnimator.ofFloat(saveAddressButton, View.ALPHA, 1f, 0.4f).apply {
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
        })
    }

    private fun bindTags(container: LinearLayout) {
        // The cast holds because the factory above only ever builds SaveAddressViewModelImpl.
        val model = viewmodel as SaveAddressViewModelImpl
        // One TextView per TAGS entry is added to the container in list order. The list is kept so
        // the selection observer can update the views.
        val views = SaveAddressViewModelImpl.TAGS.map { tag ->
            TextView(requireContext()).apply {
                text = tag
                // Padding values are in pixels, not dp.
                setPadding(24, 12, 24, 12)
                setOnClickListener { model.onTagSelected(tag) }
                container.addView(this)
            }
        }
        // On each change, a view is marked selected only when its text equals the selected value,
        // so previously selected tags are cleared.
        model.selectedTag().observe(viewLifecycleOwner) { selected ->
            views.forEach { it.isSelected = it.text == selected }
        }
    }

    fun scrollToPosition(position: Int) {
        // Negative positions are ignored. The task is posted to the list's queue, so it runs after
        // the pending layout.
        if (position >= 0) binding.recyclerView.post(DeferredPositionTask(this, position, 7))
    }

    fun handleClickAction(action: ActionItemData) {
        // A cancel action closes the host screen. Any other action is resolved against the
        // activity, and nothing happens while detached.
        if (action.actionType == SaveAddressViewModelImpl.ACTION_CANCEL) {
            communicator.closeScreen()
        } else {
            activity?.let { resolveActionItem(it, action) }
        }
    }

    companion object {
        /**
         * newInstance stores the source under this key, and the lazy view model reads it back.
         */
        private const val KEY_SOURCE = "source"

        @JvmStatic
        fun newInstance(source: String?): SaveAddressFragment =
            SaveAddressFragment().apply { arguments = Bundle().apply { putString(KEY_SOURCE, source) } }
    }
}
