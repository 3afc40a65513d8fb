package com.library.zomato.ordering.smartmenu

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.library.zomato.ordering.dine.paymentStatus.view.SwitchActionRunnable

/** The AR menu of a restaurant; [pendingKeys] are the items whose models are still loading. */
class SmartMenuFragment : Fragment() {

    val pendingKeys = mutableSetOf<String?>()

    var repository: SmartMenuRepository? = null

    private val handler = Handler(Looper.getMainLooper())

    fun onModelLoadStarted(key: String?) {
        pendingKeys.add(key)
    }

    /** The model of [key] is ready: it stops being pending on the next main-thread pass. */
    fun onModelLoaded(key: String?) {
        handler.post(SwitchActionRunnable(17, this, key))
    }

    /** The name of the menu category that items of [categoryId] are listed under. */
    fun getCategoryName(categoryId: String?): String? =
        repository?.menu?.categories?.firstOrNull { category ->
            category.items?.any { it.category == categoryId } == true
        }?.name ?: categoryId
}
