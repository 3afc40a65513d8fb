/*
 * Shows a cart item's cooking instruction as a dialog. onCreate seeds the InstructionsViewModel
 * from the arguments, and onCreateDialog builds an edit field and choice rows that are redrawn
 * from the view model's LiveData. onStart puts an InstructionClickListener on the positive button.
 * handleClick saves the typed text through the view model, passes it to the parent cart fragment
 * and closes the dialog.
 */
package com.library.zomato.ordering.instructions.view

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.instructions.viewmodel.InstructionsViewModel
import com.library.zomato.ordering.menucart.views.BaseCartFragment
import com.library.zomato.ordering.menucart.views.CookingInstructionsSaver
import com.library.zomato.ordering.utils.ActionItemResolver

/**
 * The instructions screen of a cart item: the instruction to type, choices that fill it in, and a
 * save button. The saved instruction goes to the cart that opened the screen.
 */
class InstructionsFragment : DialogFragment() {

    var viewModel: InstructionsViewModel? = null
        private set

    var input: EditText? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        viewModel = ViewModelProvider(this)[InstructionsViewModel::class.java].apply {
            // The view model survives recreation and ignores init once it holds a non-null uuid,
            // so edits made before a rotation are not reset to the arguments.
            init(args.getString(ARG_UUID), args.getString(ARG_INSTRUCTION), resources.getStringArray(R.array.cart_cooking_instruction_choices).toList())
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val vm = requireNotNull(viewModel)
        val listener = ViewModelSnippetListener(this)
        val editText = EditText(context).apply { id = R.id.cart_input }
        val choices = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        input = editText
        // The text is replaced only when it differs, so an update equal to what is typed does not
        // reset the cursor.
        vm.instructionLD.observe(this) { if (editText.text.toString() != it) editText.setText(it) }
        // Every emission rebuilds all choice rows, which is how a tapped choice shows its new
        // checked state.
        vm.itemsLD.observe(this) { items ->
            choices.removeAllViews()
            items.forEach { item ->
                choices.addView(CheckedTextView(context).apply {
                    text = item.title?.text
                    isChecked = item.isSelected == true
                    setOnClickListener { listener.onItemClicked(item) }
                })
            }
        }
        vm.actionLD.observe(this) { ActionItemResolver.resolve(it, activity) }
        return AlertDialog.Builder(context)
            .setTitle(getString(R.string.cart_cooking_instructions_title, requireArguments().getString(ARG_NAME).orEmpty()))
            .setView(LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                addView(editText)
                addView(choices)
            })
            .setPositiveButton(R.string.cart_save, null)
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    /**
     * The positive button exists only once the dialog is shown, so its listener is set here. A
     * listener set directly on the button also replaces the dialog's own, which would dismiss the
     * dialog on every tap.
     */
    override fun onStart() {
        super.onStart()
        (dialog as? AlertDialog)?.getButton(DialogInterface.BUTTON_POSITIVE)
            ?.setOnClickListener(InstructionClickListener(this, InstructionClickListener.CLICK_TYPE_SAVE_INSTRUCTION))
    }

    companion object {
        const val TAG = "InstructionsFragment"

        /** The dialog's title fades out as an app bar over it collapses ([verticalOffset] falls to -totalScrollRange). */
        @JvmStatic
        fun onAppBarOffsetChanged(fragment: InstructionsFragment, layout: AppBarLayout, verticalOffset: Int) {
            val range = layout.totalScrollRange
            // For example, a range of 200 and an offset of -50 give a fraction of 0.25 and an
            // alpha of 0.75; a range of 0 counts as fully collapsed and hides the title.
            val fraction = if (range == 0) 1f else Math.abs(verticalOffset).toFloat() / range
            (fragment.dialog as? AlertDialog)?.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.alpha = 1f - fraction
        }
        private const val ARG_UUID = "item_uuid"
        private const val ARG_NAME = "item_name"
        private const val ARG_INSTRUCTION = "instruction"

        @JvmStatic
        fun newInstance(item: OrderItem): InstructionsFragment = InstructionsFragment().apply {
            // The instruction may be null; the view model then starts from an empty text with no
            // choice selected.
            arguments = bundleOf(ARG_UUID to item.uuid, ARG_NAME to item.name, ARG_INSTRUCTION to item.instruction)
        }

        /**
         * Saves what is typed as the item's instruction in the cart that opened the screen, then
         * closes it.
         */
        @JvmStatic
        fun handleClick(fragment: InstructionsFragment) {
            // The text is trimmed before saving, so " less salt " is saved as "less salt"; it
            // returns early only when there is no view model.
            val instructions = fragment.viewModel?.saveInstruction(fragment.input?.text?.toString().orEmpty()) ?: return
            (fragment.parentFragment as? BaseCartFragment)?.let { CookingInstructionsSaver(it).invoke(instructions) }
            // The dialog closes even when the parent is not a BaseCartFragment and the instruction
            // reached no cart.
            fragment.dismiss()
        }
    }
}
