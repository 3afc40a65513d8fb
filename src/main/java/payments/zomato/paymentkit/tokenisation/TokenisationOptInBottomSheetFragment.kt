package payments.zomato.paymentkit.tokenisation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.recyclerviewcomponents.imageheader.ImageHeaderClickListener

/**
 * The "secure my card" opt-in sheet: its button asks the server to tokenise the card, and the
 * answer shows in the sheet's alert line.
 */
class TokenisationOptInBottomSheetFragment : BottomSheetDialogFragment() {

    var viewModel: TokenisationOptInViewModel? = null
        private set

    @Suppress("DEPRECATION")
    val initData: TokenisationInitData?
        get() = arguments?.getSerializable(ARG_INIT_DATA) as? TokenisationInitData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[TokenisationOptInViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val pageData = initData?.pageData
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(TextView(context).apply { text = pageData?.title })
        root.addView(TextView(context).apply { text = pageData?.subtitle })
        root.addView(TextView(context).apply { tag = TAG_ALERT })
        if (pageData != null) {
            root.addView(TextView(context).apply {
                text = pageData.bottomButton1.text
                setOnClickListener(ImageHeaderClickListener(3, this@TokenisationOptInBottomSheetFragment, pageData))
            })
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val alert = view.findViewWithTag<TextView>(TAG_ALERT)
        viewModel?.repository?.alertBoxResource?.observe(viewLifecycleOwner) { resource ->
            alert.text = when (resource.status) {
                Resource.Status.LOADING -> null
                else -> resource.data?.message ?: resource.message
            }
        }
    }

    companion object {
        const val TAG_ALERT = "tokenisation_alert"
        private const val ARG_INIT_DATA = "init_data"

        @JvmStatic
        fun newInstance(initData: TokenisationInitData) = TokenisationOptInBottomSheetFragment().apply {
            arguments = bundleOf(ARG_INIT_DATA to initData)
        }
    }
}
