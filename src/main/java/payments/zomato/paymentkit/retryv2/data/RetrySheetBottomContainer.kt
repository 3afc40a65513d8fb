package payments.zomato.paymentkit.retryv2.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * The two buttons at the foot of the payment retry sheet.
 */
data class RetrySheetBottomContainer(
    @SerializedName("bottom_button1") val bottomButton1: ButtonData? = null,
    @SerializedName("bottom_button2") val bottomButton2: ButtonData? = null,
) : Serializable
