package com.zomato.android.zcommons.baseClasses

import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.baseinterface.NavigationBarConfig

/**
 * Base of the app's page fragments.
 */
open class BaseFragment : Fragment() {

    /**
     * The navigation bar this page wants while it is shown. Pages that style the bar override
     * this.
     */
    open fun getNavigationBarConfig(): NavigationBarConfig = NavigationBarConfig.DEFAULT

    /**
     * The host activity's implementation of interface [clazz], when it is an [InterfaceProvider] that
     * provides one; else null.
     */
    fun <T> get(clazz: Class<T>): T? = (activity as? InterfaceProvider)?.get(clazz, this)
}
