package com.library.zomato.ordering.utils

import android.app.Activity
import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.commonskit.CommonsKitHelper
import com.library.zomato.ordering.db.SavedCartEntity
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.logging.CrashLogger

object ZUtilKT {

    /**
     * The carts saved under the identifier, stored as a JSON array in preferences; none when absent
     * or unreadable.
     */
    @JvmStatic
    fun getSavedCarts(identifier: SavedCartIdentifier): List<SavedCartEntity> {
        val json = BasePreferencesManager.getString(identifier.prefKey, null) ?: return emptyList()
        return try {
            CommonsKitHelper.getParser().fromJson<List<SavedCartEntity>>(json, object : TypeToken<List<SavedCartEntity>>() {}.type)
                ?: emptyList()
        } catch (e: Exception) {
            CrashLogger.log(e)
            emptyList()
        }
    }

    /** Starts the app's entry flow (the order SDK's initializer) from [activity]. */
    @JvmStatic
    fun runForActivity(activity: Activity) {
        OrderSDK.getInstance().initializer?.start(activity)
    }
}
