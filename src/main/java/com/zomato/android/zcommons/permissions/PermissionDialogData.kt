package com.zomato.android.zcommons.permissions

import android.content.Context
import com.application.zomato.R

/**
 * What a permission dialog asks again for: the [permissions], why, and the colour of its button.
 */
class PermissionDialogData(val permissions: Array<String>, val message: String, val primaryColor: Int? = null) {

    constructor(permissions: Array<String>, context: Context, message: String) :
        this(permissions, message.ifEmpty { context.getString(R.string.permission_storage_message) })

    constructor(permissions: Array<String>, primaryColor: Int, context: Context) :
        this(permissions, context.getString(R.string.permission_storage_message), primaryColor)
}
