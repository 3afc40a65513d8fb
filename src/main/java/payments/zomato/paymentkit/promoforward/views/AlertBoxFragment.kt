package payments.zomato.paymentkit.promoforward.views

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.ClickDispatcher
import java.io.Serializable

data class AlertBoxData(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("button_text") val buttonText: String? = null
) : Serializable

/**
 * A promo alert; its button tells [listener] and closes the alert.
 */
class AlertBoxFragment : DialogFragment() {

    interface Listener {
        fun onAlertDismissed(dialog: Dialog?)
    }

    var listener: Listener? = null
    lateinit var alertBoxData: AlertBoxData
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        (arguments?.getSerializable(ARG_DATA) as? AlertBoxData)?.let { alertBoxData = it }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val data = if (::alertBoxData.isInitialized) alertBoxData else null
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(TextView(context).apply { text = data?.title })
        root.addView(TextView(context).apply { text = data?.message })
        root.addView(TextView(context).apply {
            text = data?.buttonText
            setOnClickListener(ClickDispatcher(this@AlertBoxFragment, DISMISS))
        })
        return root
    }

    companion object {
        private const val ARG_DATA = "alert_box_data"
        /** The click dispatcher's kind for the dismiss button: any kind past its last case. */
        private const val DISMISS = 29

        @JvmStatic
        fun newInstance(data: AlertBoxData) = AlertBoxFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_DATA, data) }
        }
    }
}
