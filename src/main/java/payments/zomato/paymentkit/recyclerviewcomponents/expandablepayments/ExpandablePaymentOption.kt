package payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * A payment method that opens to show its [subOptions] (e.g. a bank's cards).
 */
class ExpandablePaymentOption(
    val title: String? = null,
    val subOptions: List<String>? = null,
    private var showExpanded: Boolean = false,
) : UniversalRvData, Serializable {
    fun getShowExpanded() = showExpanded

    fun setShowExpanded(expanded: Boolean) {
        showExpanded = expanded
    }
}
