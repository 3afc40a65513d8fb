package payments.zomato.paymentkit.retryv2.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.DispatchRunnable
import payments.zomato.paymentkit.recyclerviewcomponents.imageheader.ImageHeaderClickListener
import payments.zomato.paymentkit.retryv2.data.RetrySheetBottomContainer

/**
 * The sheet shown when a payment failed: its second button's action goes to the host as the
 * fragment result [REQUEST_KEY] (the action type under [KEY_ACTION_TYPE]), and the sheet closes. It opens to
 * [bottomSheetHeightRatio] of the screen's height.
 */
class RetryV2BottomSheetFragment : BottomSheetDialogFragment() {

    var viewModel: RetryV2ViewModel? = null
        private set

    val bottomSheetHeightRatio: Double
        get() = arguments?.getDouble(ARG_HEIGHT_RATIO, DEFAULT_HEIGHT_RATIO) ?: DEFAULT_HEIGHT_RATIO

    /** Resizes the open sheet to [heightRatio] of the screen's height, or to its content when null. */
    fun updateHeightRatio(heightRatio: Double?) {
        view?.post(DispatchRunnable(15, this, heightRatio))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[RetryV2ViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        @Suppress("DEPRECATION")
        val bottomContainer = arguments?.getSerializable(ARG_BOTTOM_CONTAINER) as? RetrySheetBottomContainer
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(TextView(context).apply { text = arguments?.getString(ARG_TITLE) })
        bottomContainer?.bottomButton2?.let { button ->
            root.addView(TextView(context).apply {
                text = button.text
                setOnClickListener(ImageHeaderClickListener(2, this@RetryV2BottomSheetFragment, bottomContainer))
            })
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.post(DispatchRunnable(14, this, view))
        viewModel?.clickAction?.observe(viewLifecycleOwner) { action ->
            parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf(KEY_ACTION_TYPE to action?.actionType))
            dismissAllowingStateLoss()
        }
    }

    companion object {
        const val REQUEST_KEY = "retry_v2_action"
        const val KEY_ACTION_TYPE = "action_type"
        private const val ARG_TITLE = "title"
        private const val ARG_BOTTOM_CONTAINER = "bottom_container"
        private const val ARG_HEIGHT_RATIO = "height_ratio"
        private const val DEFAULT_HEIGHT_RATIO = 0.6

        @JvmStatic
        fun newInstance(title: String?, bottomContainer: RetrySheetBottomContainer?) = RetryV2BottomSheetFragment().apply {
            arguments = bundleOf(ARG_TITLE to title, ARG_BOTTOM_CONTAINER to bottomContainer)
        }
    }
}
