/*
 * Builds the add-money page: a hidden info TextView, a number-only amount field and an optional
 * bottom button from the arguments. onViewCreated fills the info text from viewModel, resolves
 * each action in the activity and registers a keyboard watcher given this fragment. viewModel
 * isn't created here; unless it is set before onViewCreated, nothing is observed.
 */
package com.zomato.walletkit.wallet.cart

import com.library.zomato.ordering.utils.ActionItemResolver
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.application.zomato.user.notifications.ViewCallbackAdapter
import com.zomato.android.zcommons.baseinterface.KeyboardListener

/**
 * The wallet's add-money page: the info block of [viewModel] above the amount input. The info block steps aside
 * while the keyboard is open and comes back once it closes.
 */
class ZWalletCartFragment : Fragment() {

    @JvmField
    var viewModel: ZWalletBaseCartVM? = null

    @JvmField
    var infoContainer: View? = null

    /** Whether the keyboard is open over the page. */
    @JvmField
    var keyboardShown = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // Hidden until the first info data arrives.
        val info = TextView(context).apply { visibility = View.GONE }
        infoContainer = info
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(info)
            addView(EditText(context).apply { inputType = InputType.TYPE_CLASS_NUMBER })
            @Suppress("DEPRECATION")
            (arguments?.getSerializable(ARG_BOTTOM_BUTTON) as? com.zomato.ui.atomiclib.data.button.ButtonData)?.let { button ->
                addView(android.widget.Button(context).apply {
                    text = button.text
                    // Clicks go to a v3type34 SnippetClickListener given this fragment and the
                    // button data.
                    setOnClickListener(com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.SnippetClickListener(28, this@ZWalletCartFragment, button))
                })
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel?.infoContainerLD?.observe(viewLifecycleOwner) { data ->
            (infoContainer as? TextView)?.text = data?.title?.text
            // Chosen on each update: null data or keyboardShown true gives GONE. For example, data
            // arriving while the keyboard is open stays hidden. This observer alone doesn't rerun
            // when keyboardShown changes.
            infoContainer?.visibility = if (data == null || keyboardShown) View.GONE else View.VISIBLE
        }
        viewModel?.actionLD?.observe(viewLifecycleOwner) { ActionItemResolver.resolve(it, activity) }
        KeyboardListener.watch(view, ViewCallbackAdapter(this, KEYBOARD_VARIANT))
    }

    override fun onDestroyView() {
        // Releases the destroyed view. Observers are bound to viewLifecycleOwner, so they stop
        // with it.
        infoContainer = null
        super.onDestroyView()
    }

    companion object {
        private const val KEYBOARD_VARIANT = 2
        const val ARG_BOTTOM_BUTTON = "bottom_button"
    }
}
