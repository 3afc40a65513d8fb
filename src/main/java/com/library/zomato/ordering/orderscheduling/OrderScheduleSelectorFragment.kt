package com.library.zomato.ordering.orderscheduling

import androidx.fragment.app.Fragment
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * Lets the user pick when an order is delivered; its buttons run their actions.
 */
class OrderScheduleSelectorFragment : Fragment() {

    /** What the selector opens with. */
    class InitModel : Serializable

    /** Told the time the user picks. */
    interface SelectorListener

    fun handleButtonAction(button: ButtonData?) {
        ActionItemResolver.resolve(button?.clickAction, activity)
    }
}
