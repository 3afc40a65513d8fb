/*
 * Starts an activity for result from the fragment's host activity, using the pair's first value as
 * the intent and its second as the request code; without a host it does nothing.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Intent
import androidx.activity.ComponentActivity

internal class ActivityResultStarter(private val cartFragment: BaseCartFragment) :
    Function1<Pair<Intent, Int>, Unit> {
    override fun invoke(result: Pair<Intent, Int>) {
        val activity: ComponentActivity? = cartFragment.getHostActivity()
        if (activity != null) {
            activity.startActivityForResult(result.first, result.second)
        }
    }
}
