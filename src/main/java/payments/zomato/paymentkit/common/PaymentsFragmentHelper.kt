package payments.zomato.paymentkit.common

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object PaymentsFragmentHelper {

    /** Shows the container [containerId] of [fragment] only while a fragment sits in it. */
    @JvmStatic
    fun handleFragmentContainer(fragment: Fragment, fragmentManager: FragmentManager, containerId: Int) {
        val container = fragment.view?.findViewById<View>(containerId) ?: return
        container.visibility = if (fragmentManager.findFragmentById(containerId) != null) View.VISIBLE else View.GONE
    }
}
