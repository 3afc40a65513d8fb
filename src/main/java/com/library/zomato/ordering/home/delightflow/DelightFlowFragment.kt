/*
 * Builds the delight flow page in code from its arguments. An OpenDelightFlowActionData adds a
 * header title and a right icon, and a StartDelightFlowActionData adds a title and a button;
 * either, both or neither may be present. The page observes the view model's actionLD and resolves
 * each new action against the activity.
 */
package com.library.zomato.ordering.home.delightflow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.lib.data.action.OpenDelightFlowActionData
import com.zomato.ui.lib.data.action.StartDelightFlowActionData

/**
 * The delight flow page: started from a [StartDelightFlowActionData] it shows the start button, opened
 * from an [OpenDelightFlowActionData] it shows the header with its right icon. Their actions run
 * through [viewModel].
 */
class DelightFlowFragment : Fragment() {

    var viewModel: DelightFlowViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the fragment, so the model and its last action outlive a configuration change.
        viewModel = ViewModelProvider(this)[DelightFlowViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // The open-data header is added before the start section, so when both arguments are given
        // the header sits on top.
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        (arguments?.getSerializable(KEY_OPEN_DATA) as? OpenDelightFlowActionData)?.let { data ->
            val header = data.getHeaderData()
            root.addView(TextView(context).apply { text = header?.getTitle()?.text })
            val icon = TextView(context).apply { text = header?.getRightIcon()?.code }
            icon.setOnClickListener(SwitchClickListener(1, this, data))
            root.addView(icon)
        }
        (arguments?.getSerializable(KEY_START_DATA) as? StartDelightFlowActionData)?.let { data ->
            root.addView(TextView(context).apply { text = data.getTitle()?.text })
            val button = Button(context).apply { text = data.getButton()?.text }
            button.setOnClickListener(SwitchClickListener(0, this, data))
            root.addView(button)
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val actionLD = viewModel?.actionLD
        // After recreation the retained LiveData still holds the last action and would hand it to
        // the new observer at once. In that case the first delivery is skipped so the action does
        // not run twice.
        var skipStale = actionLD?.value != null
        actionLD?.observe(viewLifecycleOwner) {
            if (skipStale) {
                skipStale = false
                return@observe
            }
            ActionItemResolver.resolve(it, activity)
        }
    }

    companion object {
        const val KEY_START_DATA = "start_delight_flow_data"
        const val KEY_OPEN_DATA = "open_delight_flow_data"

        @JvmStatic
        fun newInstance(startData: StartDelightFlowActionData?, openData: OpenDelightFlowActionData?): DelightFlowFragment =
            DelightFlowFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_START_DATA, startData)
                    // A null argument is stored as null, and the as? cast in onCreateView then
                    // skips that section.
                    putSerializable(KEY_OPEN_DATA, openData)
                }
            }
    }
}
