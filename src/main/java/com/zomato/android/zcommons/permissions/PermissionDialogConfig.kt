package com.zomato.android.zcommons.permissions

import android.content.Context

/** A permission rationale: the permissions asked for again, where the dialog shows, and why they are needed. */
class PermissionDialogConfig(val permissions: Array<String>, val context: Context, val message: String)
