package payments.zomato.paymentkit.common

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Puts the no-CVV card flow into a container of a payment screen, once.
 */
object NoCvvFlowHelper {

    const val TAG = "NoCvvFlowFragment"

    /**
     * Adds [NoCvvFlowFragment] into [containerId] of [host] through [fragmentManager] (the host's
     * child manager). Nothing happens when the host is gone or the flow is already there.
     */
    @JvmStatic
    fun setUp(host: Fragment, fragmentManager: FragmentManager, containerId: Int) {
        if (!host.isAdded || fragmentManager.isStateSaved) return
        if (fragmentManager.findFragmentByTag(TAG) != null) return
        if (host.view?.findViewById<android.view.View>(containerId) == null) return
        fragmentManager.beginTransaction()
            .replace(containerId, NoCvvFlowFragment(), TAG)
            .commitAllowingStateLoss()
    }
}
