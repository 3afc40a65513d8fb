/*
 * Shows the new-user location screen's title and bottom button, and forwards the button's action
 * to the host activity. The config arrives in the arguments. On first view creation it seeds
 * NewUserLocationViewModel, whose state supplies the button. The button's click and the
 * location-picker result both go through dispatcher objects that are given this fragment.
 */
package com.zomato.library.locations.newuser.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.appicon.ClickActionDispatcher
import com.daldelia.quickdelivery.ui.screens.print.views.ViewCallbackDispatcher
import com.zomato.library.locations.newuser.ui.fragments.viewmodel.NewUserLocationViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.ClickActionHandler
import com.zomato.ui.lib.data.interfaces.ActionItemHandler

/**
 * Asks a new user where to deliver: shows the screen's title and a bottom button whose action runs
 * in the host screen, and tracks the tap with the coordinates shown.
 */
class NewUserLocationFragment : Fragment(), ClickActionHandler {

    companion object {
        const val KEY_INIT_CONFIG = "init_config"

        @JvmStatic
        fun newInstance(config: NewUserLocationInitConfig?): NewUserLocationFragment = NewUserLocationFragment().apply {
            arguments = Bundle().apply { putSerializable(KEY_INIT_CONFIG, config) }
        }
    }

    val tracker = NewUserLocationTracker()

    /** Opens the location search; the location picked there points the screen at it. */
    @Suppress("UNCHECKED_CAST")
    val locationPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ViewCallbackDispatcher(this, 24) as ActivityResultCallback<androidx.activity.result.ActivityResult>
    )

    /**
     * Read from the arguments on every access rather than cached, so it is null when the arguments
     * or the config are missing.
     */
    val initConfig: NewUserLocationInitConfig?
        @Suppress("DEPRECATION")
        get() = arguments?.getSerializable(KEY_INIT_CONFIG) as? NewUserLocationInitConfig

    /**
     * Scoped to this fragment, so the same instance survives view recreation and configuration
     * changes.
     */
    val viewModel: NewUserLocationViewModel by lazy {
        ViewModelProvider(this)[NewUserLocationViewModel::class.java]
    }

    /** Lives as long as [viewModel], so its state is set up once and kept across view recreation. */
    internal class ViewModelInitState : ViewModel() {
        var initialised = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // The flag lives in a ViewModel with the same owner, so init runs once per fragment scope.
        // A recreated view keeps the state, including a picked location, instead of resetting it
        // to the config.
        val initState = ViewModelProvider(this)[ViewModelInitState::class.java]
        if (!initState.initialised) {
            viewModel.init(initConfig)
            initState.initialised = true
        }
        // Read once here: the button is built from the state as it is now and is not redrawn when
        // the state changes later.
        val bottomButtonState = viewModel.getCurrentState().bottomButtonState
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = initConfig?.title })
            // With no button data in the config, no button is added.
            bottomButtonState.buttonData?.let { buttonData ->
                addView(Button(context).apply {
                    text = buttonData.text
                    setOnClickListener(ClickActionDispatcher(bottomButtonState, 21, this@NewUserLocationFragment, this@NewUserLocationFragment))
                })
            }
        }
    }

    /**
     * The action is forwarded only when the host activity implements ActionItemHandler; otherwise
     * it is dropped.
     */
    override fun handleClickAction(clickAction: ActionItemData?) {
        (activity as? ActionItemHandler)?.handleActionItem(clickAction)
    }
}
