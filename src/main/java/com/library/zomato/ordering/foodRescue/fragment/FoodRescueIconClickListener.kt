/*
 * Click listener for an icon on the sheet: it resolves the icon's click action against the host
 * activity when it can, then always plays the sheet's exit animation.
 */
package com.library.zomato.ordering.foodRescue.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.IconData

class FoodRescueIconClickListener(
    val sheet: ZomatoFoodRescueBottomSheet,
    val iconData: IconData?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val fragment: Fragment? = if (sheet.isAdded) sheet else null
        if (fragment != null) {
            val activity: FragmentActivity? = fragment.activity
            // Only resolve the click action while the activity is still alive
            if (activity != null && (if (!activity.isFinishing and !activity.isDestroyed) activity else null) != null) {
                ActionItemResolver.resolve(iconData?.clickAction, activity)
            }
        }
        // Runs even when the action is skipped, so the sheet closes on every click.
        sheet.playExitAnimation()
    }
}
