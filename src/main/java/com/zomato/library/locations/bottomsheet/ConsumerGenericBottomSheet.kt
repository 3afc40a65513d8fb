/*
 * Registers a permission launcher when the sheet is constructed and launches it for fine location
 * on demand. The boolean result is delivered to a CallbackDispatcher built with this sheet.
 */
package com.zomato.library.locations.bottomsheet

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.menucart.viewmodels.CallbackDispatcher
import com.zomato.android.zcommons.permissions.PermissionCallback

/**
 * A location sheet that can ask for the location permission; its host hears the answer through
 * [permissionCallback].
 */
class ConsumerGenericBottomSheet : BottomSheetDialogFragment() {

    var permissionCallback: PermissionCallback? = null

    /**
     * A property initializer satisfies the rule that launchers be registered before the fragment
     * is created.
     */
    @Suppress("UNCHECKED_CAST")
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        CallbackDispatcher(this, 24) as ActivityResultCallback<Boolean>
    )

    fun requestLocationPermission() {
        permissionLauncher.launch(android.Manifest.permission.ACCESS_FINE_LOCATION)
    }
}
