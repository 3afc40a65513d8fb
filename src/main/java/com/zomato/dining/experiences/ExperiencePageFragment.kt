/*
 * A fragment whose companion gives Java a static way to hand an action and an activity straight to
 * ActionItemResolver.resolve.
 */
package com.zomato.dining.experiences

import android.app.Activity
import androidx.fragment.app.Fragment
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData

class ExperiencePageFragment : Fragment() {

    companion object {
        @JvmStatic
        fun handleExperienceAction(action: ActionItemData?, activity: Activity?) = ActionItemResolver.resolve(action, activity)
    }
}
