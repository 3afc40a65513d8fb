package com.zomato.crystal.view

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.library.zomato.ordering.menucart.viewmodels.CallbackDispatcher

/**
 * Hosts the order tracking page (tag "CrystalFragment"); an invoice download waits for storage access.
 */
class CrystalActivityV2 : AppCompatActivity() {

    @Suppress("UNCHECKED_CAST")
    val storagePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        CallbackDispatcher(this, 15) as ActivityResultCallback<Map<String, Boolean>>
    )
}
