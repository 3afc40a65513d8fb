package com.zomato.ui.lib.organisms.snippets.dropdown

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ScrollView
import com.zomato.ui.atomiclib.utils.rv.helper.RvViewHolderBase
import com.zomato.ui.lib.organisms.snippets.calculation.SnippetClickListener
import com.zomato.chatsdk.activities.fragments.DeferredRunnable
import com.zomato.reviewsFeed.ReviewFeedClickListener
import android.widget.LinearLayout
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout

/**
 * A dropdown field: an input whose value is picked from [setOptions]. The container holds the
 * field, so touches on it stay with the dropdown.
 */
class DropdownSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), RvViewHolderBase<DropdownSnippet.Data> {

    /** The field's hint, its options and the one chosen. */
    data class Data(val hint: String? = null, val options: List<String>? = null, val selected: String? = null)

    var dropdownContainer: LinearLayout? = null
        private set

    var textInputLayout: TextInputLayout? = null
        private set

    /** The page's scroll view the dropdown sits in, if any: opening the options scrolls it down to them. */
    var scrollView: ScrollView? = null

    private var scrim: View? = null

    init {
        orientation = VERTICAL
        val container = LinearLayout(context)
        container.orientation = VERTICAL
        val layout = TextInputLayout(context)
        val input = MaterialAutoCompleteTextView(layout.context)
        layout.addView(input, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        container.addView(layout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(container, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        dropdownContainer = container
        textInputLayout = layout
        input.setOnClickListener(SnippetClickListener(this, 9))
        input.setOnDismissListener { dismiss() }
    }

    /**
     * Opens the options with a scrim under them in the container; a tap on the scrim removes it and
     * closes the options.
     */
    fun showOptions() {
        val container = dropdownContainer ?: return
        this.scrim?.let { container.removeView(it) }
        val scrim = View(context)
        this.scrim = scrim
        scrim.setOnClickListener(ReviewFeedClickListener(13, this, scrim))
        container.addView(scrim, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        (textInputLayout?.editText as? MaterialAutoCompleteTextView)?.showDropDown()
    }

    /** Opens the options ([expanded]) or closes them; the page then scrolls down to them. */
    fun setExpanded(expanded: Boolean, animate: Boolean) {
        if (expanded) showOptions() else dismiss()
        if (expanded) post(DeferredRunnable(this, 18))
    }

    fun dismiss() {
        (textInputLayout?.editText as? MaterialAutoCompleteTextView)?.dismissDropDown()
        scrim?.let { dropdownContainer?.removeView(it) }
        scrim = null
    }

    override fun setData(data: Data?) = setOptions(data?.hint, data?.options, data?.selected)

    /**
     * Shows [hint] on the field and offers [options] in its dropdown, with [selected] filled in.
     */
    fun setOptions(hint: String?, options: List<String>?, selected: String?) {
        val layout = textInputLayout ?: return
        layout.hint = hint
        val input = layout.editText as? MaterialAutoCompleteTextView ?: return
        input.setAdapter(ArrayAdapter(context, android.R.layout.simple_list_item_1, options ?: emptyList()))
        input.setText(selected, false)
    }
}
