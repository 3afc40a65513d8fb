package com.calvizo.calvizoCommonsKit.utils.permissions

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.calvizo.calvizoCommonsKit.base.gms.DispatchingCallback

/**
 * Asks for permissions from [fragment]: [onGranted] runs when all are granted, [onDenied] when one is denied.
 * Made before the fragment starts, as an activity result is registered.
 */
class BasePermissionRequester(val fragment: Fragment, val onGranted: () -> Unit, val onDenied: () -> Unit) {

    @Suppress("UNCHECKED_CAST")
    private val launcher: ActivityResultLauncher<Array<String>> = fragment.registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        DispatchingCallback(this, 2) as ActivityResultCallback<Map<String, Boolean>>
    )

    fun request(permissions: Array<String>) {
        launcher.launch(permissions)
    }
}
