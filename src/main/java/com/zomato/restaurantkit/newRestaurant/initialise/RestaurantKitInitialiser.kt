package com.zomato.restaurantkit.newRestaurant.initialise

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.AtomicLibInit

/**
 * Entry point of the restaurant kit: how its screens run click actions ([navigator]).
 */
object RestaurantKitInitialiser {

    /** Runs a click action from a screen of the kit; [extras] carries what the action needs besides. */
    fun interface Navigator {
        fun handleAction(activity: Activity, action: ActionItemData?, extras: Any?)
    }

    /** By default the app's way of running click actions. */
    @JvmStatic
    var navigator: Navigator = Navigator { activity, action, _ ->
        if (activity is FragmentActivity) AtomicLibInit.provider?.performClickAction(activity, action)
    }
}
