/*
 * Renders the address form list: a location row with a change button, then one single-line
 * EditText per AddressField. Typing and the keyboard's action are passed through a per-row
 * AddressItemViewModel to the one shared interaction. A change callback on each of those view
 * models writes the field's hint, text and error back into its input.
 */
package com.zomato.library.locations.address.v2.rv

import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.locationkit.data.LocationSearchViewData
import com.zomato.library.locations.address.v2.models.AddressField
import com.zomato.library.locations.address.v2.viewmodels.AddressItemViewModel
import com.zomato.library.locations.address.v2.viewmodels.SaveAddressViewModelImpl
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The rows of the address form: the location it is for, with a "change" button, then one input
 * per field. Each input hands its text to [interaction] as it is typed.
 */
class AddressFormAdapter(private val interaction: AddressItemViewModel.Interaction) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replacing the list redraws every row; refreshItem redraws just one.
     */
    var itemList: List<UniversalRvData> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun refreshItem(index: Int) = notifyItemChanged(index)

    override fun getItemCount(): Int = itemList.size

    /**
     * Any item that is not an AddressField gets the location type, so onBindViewHolder needs it to
     * be a LocationSearchViewData, or the cast there throws.
     */
    override fun getItemViewType(position: Int): Int = if (itemList[position] is AddressField) TYPE_FIELD else TYPE_LOCATION

    /**
     * Each field row gets its own AddressItemViewModel wrapped around the one shared interaction.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TYPE_FIELD) FieldHolder(EditText(parent.context), AddressItemViewModel(interaction)) else LocationHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FieldHolder -> holder.viewModel.setItem(itemList[position])
            is LocationHolder -> holder.bind(itemList[position] as LocationSearchViewData)
        }
    }

    private inner class LocationHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LinearLayout(parent.context)) {
        private val title = TextView(parent.context)
        private val subtitle = TextView(parent.context)

        init {
            (itemView as LinearLayout).apply {
                orientation = LinearLayout.VERTICAL
                addView(title)
                addView(subtitle)
                addView(TextView(parent.context).apply {
                    setText(R.string.address_form_change)
                    setOnClickListener {
                        // Sends the change-location action, which
                        // SaveAddressViewModelImpl.onRightButtonClicked treats as a request for
                        // another location.
                        interaction.onRightButtonClicked(ActionItemData(SaveAddressViewModelImpl.ACTION_CHANGE_LOCATION))
                    }
                })
            }
        }

        fun bind(data: LocationSearchViewData) {
            title.text = data.title
            subtitle.text = data.subtitle
        }
    }

    private class FieldHolder(private val input: EditText, val viewModel: AddressItemViewModel) :
        RecyclerView.ViewHolder(input), TextWatcher {

        init {
            input.isSingleLine = true
            input.imeOptions = EditorInfo.IME_ACTION_NEXT
            input.addTextChangedListener(this)
            // Returns false when no field is bound, which leaves the action to the default
            // handling; otherwise the typed text is passed as both value and text.
            input.setOnEditorActionListener { _, _, _ ->
                val field = viewModel.currentField ?: return@setOnEditorActionListener false
                val text = input.text.toString()
                viewModel.interaction.onAddressSubmitted(field.key, text, text)
                true
            }
            viewModel.addOnChangeCallback {
                val field = viewModel.currentField
                input.hint = field?.hint
                // The text is replaced only when it differs, so a rebind with unchanged text keeps
                // the cursor and fires no text watcher; null field text counts as empty.
                if (input.text.toString() != field?.text.orEmpty()) input.setText(field?.text)
                input.error = field?.error
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        /**
         * Runs after each edit: the query is updated first, then the text is stored under the
         * field's key; nothing happens before a field is bound.
         */
        override fun afterTextChanged(s: Editable?) {
            val field = viewModel.currentField ?: return
            val text = s?.toString().orEmpty()
            viewModel.interaction.onTextChanged(text)
            viewModel.interaction.onFieldSaved(field.key, text)
        }
    }

    private companion object {
        const val TYPE_LOCATION = 0
        const val TYPE_FIELD = 1
    }
}
