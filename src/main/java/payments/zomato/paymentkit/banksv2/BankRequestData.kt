package payments.zomato.paymentkit.banksv2

import java.io.Serializable

/**
 * The bank picked, returned to the caller under [resultKey].
 */
data class BankRequestData(val resultKey: String, val bank: Bank) : Serializable {
    data class Bank(val id: Int, val name: String?) : Serializable
}
