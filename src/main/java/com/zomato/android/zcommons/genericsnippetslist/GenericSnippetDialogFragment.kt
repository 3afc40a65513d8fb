/*
 * A dialog built in code: newInstance stores its data and source in the arguments, and onCreate
 * reads them back. Because the arguments are kept across recreation, both values survive it. The
 * view is a vertical list with a footer below it. A runnable posted after layout then applies the
 * height limit.
 */
package com.zomato.android.zcommons.genericsnippetslist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.jumbo2.DispatchRunnable

/**
 * Dialog showing a list of snippets above a footer. Its data and the key of the module that opened
 * it come in the arguments.
 */
class GenericSnippetDialogFragment : DialogFragment() {

    companion object {
        /**
         * Keys shared by newInstance and onCreate; both sides must use the same ones.
         */
        private const val KEY_DIALOG_DATA = "dialog_data"
        private const val KEY_SOURCE = "source"

        /**
         * Lets Java callers use newInstance as a static method.
         */
        @JvmStatic
        fun newInstance(data: GenericDialogData, source: String): GenericSnippetDialogFragment {
            return GenericSnippetDialogFragment().apply {
                // The values go through the arguments rather than fields, which the framework
                // would not restore.
                arguments = Bundle().apply {
                    putSerializable(KEY_DIALOG_DATA, data)
                    putString(KEY_SOURCE, source)
                }
            }
        }
    }

    var dialogData: GenericDialogData? = null
    var source: String? = null
    lateinit var recyclerView: RecyclerView
    lateinit var footerContainer: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing or wrongly typed data yields null here rather than an exception.
        dialogData = arguments?.getSerializable(KEY_DIALOG_DATA) as? GenericDialogData
        // Null when the key is absent.
        source = arguments?.getString(KEY_SOURCE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        recyclerView = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            // The list wraps its rows, so the footer sits right under the last row until a height
            // cap applies.
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        footerContainer = FrameLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(recyclerView)
            addView(footerContainer)
        }
    }

    /** Once laid out, a dialog taller than its height ratio of the screen caps its list. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posting runs the step after the first layout pass, when measured heights exist.
        view.post(DispatchRunnable(this, 22))
    }
}
