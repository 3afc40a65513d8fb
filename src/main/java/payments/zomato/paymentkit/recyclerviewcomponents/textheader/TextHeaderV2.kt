package payments.zomato.paymentkit.recyclerviewcomponents.textheader

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A section header of the payment options; a tap runs [clickAction]. */
data class TextHeaderV2(val title: String? = null, val clickAction: ActionItemData? = null) : UniversalRvData
