package payments.zomato.paymentkit.retry

import android.view.View
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Gives a payment sheet's [view] the height [heightPx] and lets the sheet open to that height.
 */
class SheetHeightRunnable(val fragment: DialogFragment, val heightPx: Int, val view: View) : Runnable {

    override fun run() {
        val params = view.layoutParams ?: return
        params.height = heightPx
        view.layoutParams = params
        (fragment.dialog as? BottomSheetDialog)?.behavior?.peekHeight = heightPx
    }
}
