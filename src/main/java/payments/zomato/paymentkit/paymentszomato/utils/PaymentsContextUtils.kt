package payments.zomato.paymentkit.paymentszomato.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object PaymentsContextUtils {

    /**
     * The activity behind [context] while it is neither finishing nor destroyed.
     */
    @JvmStatic
    fun getActivity(context: Context?): Activity? {
        var current = context
        while (current is ContextWrapper) {
            if (current is Activity) return current.takeIf { !it.isFinishing && !it.isDestroyed }
            current = current.baseContext
        }
        return null
    }
}
