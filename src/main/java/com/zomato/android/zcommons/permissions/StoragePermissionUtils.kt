package com.zomato.android.zcommons.permissions

/** Reads the answers of a storage permission request. */
object StoragePermissionUtils {

    /** FULL when every permission in [results] (name to granted) was granted, PARTIAL when some, DENIED when none. */
    @JvmStatic
    fun getStoragePermissionStatus(results: Map<*, *>): StoragePermissionStatus {
        val granted = results.values.count { it == true }
        return when {
            results.isEmpty() || granted == 0 -> StoragePermissionStatus.DENIED
            granted == results.size -> StoragePermissionStatus.FULL
            else -> StoragePermissionStatus.PARTIAL
        }
    }
}
