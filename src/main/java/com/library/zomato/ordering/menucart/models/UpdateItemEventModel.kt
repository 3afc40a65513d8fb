package com.library.zomato.ordering.menucart.models

/** A menu item [itemId] changed to [quantity]; [additionalInfo] is what the menu shows about it. */
data class UpdateItemEventModel(
    val itemId: String?,
    val quantity: Int,
    val additionalInfo: Any? = null
)
