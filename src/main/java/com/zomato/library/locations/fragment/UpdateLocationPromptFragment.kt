package com.zomato.library.locations.fragment

import android.view.View
import androidx.fragment.app.Fragment
import java.io.Serializable
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.uitracking.TrackableData

/**
 * The prompt that asks the user to update the location.
 */
class UpdateLocationPromptFragment : Fragment() {

    /** The close button's row and the prompt's body, which make up its height. */
    lateinit var crossButtonContainer: View
    lateinit var constraintLayout: View

    /**
     * What the prompt shows: of [type], with its [primaryButton].
     */
    class LocationPromptInitModel(val type: String? = null, val primaryButton: ButtonData? = null) : Serializable

    /** Hears the actions of the prompt's buttons that the prompt does not run itself. */
    interface LocationActionListener {
        fun onActionClicked(action: ActionItemData?)
    }

    var actionListener: LocationActionListener? = null

    /** Closes the prompt. */
    fun dismiss() {
        if (isAdded) parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    companion object {
        /** Tracks [event] on a prompt's button. */
        @JvmStatic
        fun trackButtonEvent(data: TrackableData, event: String) {
            AtomicLibInit.provider?.getTrackingProvider()?.trackEvent(data, event, null)
        }
    }
}
