package com.library.zomato.ordering.newRestaurant.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.library.zomato.ordering.data.groupOrder.GroupOrderToastActionData
import com.library.zomato.commonskit.CommonsKitHelper
import com.zomato.commons.events.EventWrapper
import com.zomato.commons.logging.CrashLogger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Loads the details of a group order into groupOrderLD.
 */
class GroupOrderRepo(val groupId: String) {

    private val _groupOrderLD = MutableLiveData<JsonObject?>()
    val groupOrderLD: LiveData<JsonObject?> = _groupOrderLD

    /** Toasts that the group order's answers carry. */
    val toastLD = MutableLiveData<EventWrapper<GroupOrderToastActionData>>()

    /** What the last answer says of the group order. */
    class GroupOrderData(val resId: Int?)

    val groupOrderData: GroupOrderData
        get() = GroupOrderData(groupOrderLD.value?.get("res_id")?.takeUnless { it.isJsonNull }?.asInt)

    /**
     * Fetches the group order again; source names who asked (null: the page itself).
     */
    fun refresh(source: String? = null) {
        CommonsKitHelper.createService(GroupOrderService::class.java)
            .getGroupOrderDetails(groupId, source)
            .enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    if (response.isSuccessful) _groupOrderLD.postValue(response.body())
                    response.body()?.get("toast")?.takeIf { it.isJsonObject }?.let {
                        toastLD.postValue(EventWrapper("group_order_toast", Gson().fromJson(it, GroupOrderToastActionData::class.java)))
                    }
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    CrashLogger.log(t)
                }
            })
    }

    companion object {

        /**
         * refresh() with its defaults: bit 0 of mask set means source takes its default.
         */
        @JvmStatic
        fun refreshWithDefaults(repo: GroupOrderRepo, source: String?, mask: Int) {
            repo.refresh(if (mask and 1 != 0) null else source)
        }
    }
}
