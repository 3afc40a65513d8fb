/*
 * Posted after the exit animation; it hides the top Lottie and dismisses the sheet, but only while
 * the sheet is added and its activity is neither finishing nor destroyed.
 */
package com.library.zomato.ordering.foodRescue.fragment

import android.view.View
import androidx.fragment.app.FragmentActivity

class DismissRunnable(private val sheet: ZomatoFoodRescueBottomSheet) : Runnable {

	override fun run() {
		val fragment = if (sheet.isAdded) sheet else null
		val activity: FragmentActivity? = fragment?.activity
		if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
			sheet.topLottie?.visibility = View.INVISIBLE
			sheet.dismiss()
		}
	}
}
