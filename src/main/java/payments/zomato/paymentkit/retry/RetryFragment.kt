package payments.zomato.paymentkit.retry

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.DispatchRunnable

/**
 * The sheet that offers to retry a failed payment. It opens to [bottomSheetHeightRatio] of the screen's height.
 */
class RetryFragment : BottomSheetDialogFragment() {

    val bottomSheetHeightRatio: Double
        get() = arguments?.getDouble(ARG_HEIGHT_RATIO, DEFAULT_HEIGHT_RATIO) ?: DEFAULT_HEIGHT_RATIO

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(TextView(inflater.context).apply { text = arguments?.getString(ARG_MESSAGE) })
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.post(DispatchRunnable(13, this, view))
    }

    companion object {
        private const val ARG_MESSAGE = "message"
        private const val ARG_HEIGHT_RATIO = "height_ratio"
        private const val DEFAULT_HEIGHT_RATIO = 0.5

        @JvmStatic
        fun newInstance(message: String?, heightRatio: Double) = RetryFragment().apply {
            arguments = bundleOf(ARG_MESSAGE to message, ARG_HEIGHT_RATIO to heightRatio)
        }
    }
}
