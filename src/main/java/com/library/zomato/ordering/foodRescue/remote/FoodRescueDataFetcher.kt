/*
 * Posts a food rescue request to a path appended to the base URL and wraps the reply in a
 * Resource. The call runs on the IO dispatcher. A null path returns a failure without making a
 * request. A reply whose status is not success, or any thrown error, becomes an error carrying the
 * generic message, and thrown errors are logged.
 */
package com.library.zomato.ordering.foodRescue.remote

import com.application.zomato.R
import com.library.zomato.commonskit.CommonsKitHelper
import com.library.zomato.ordering.foodRescue.data.FoodRescueResultsData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.logging.CrashLogger
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FoodRescueDataFetcher {
    private val successStatus = "success"
    /**
     * Built on first use. A missing app instance throws here, inside the try in getFoodRescueData,
     * so it is turned into an error result.
     */
    private val apiService: Lazy<FoodRescueApi> = lazy {
        // fails if the communicator has not been initialised yet
        com.application.zomato.app.ZomatoApp.instance ?: throw UninitializedPropertyAccessException("lateinit property communicator has not been initialized")
        RetrofitHelper.createService(FoodRescueApi::class.java, "Zomato")
    }

    @SuppressWarnings("BareException")
    suspend fun getFoodRescueData(
        url: String?,
        postBody: HashMap<String, Any>,
    ): Resource<FoodRescueResultsData> {
        return if (url != null) {
            return withContext(Dispatchers.IO) {
                try {
                    val inputUrl = CommonsKitHelper.getBaseUrl() + url
                    val data = apiService.value.postFoodRescue(inputUrl, postBody)
                    if (data.status == successStatus) {
                        Resource.success(data.response)
                    } else {
                        // A null result falls through to the elvis below and gives the same error
                        // as an exception.
                        null
                    }
                } catch (e: Throwable) {
                    CrashLogger.log(e)
                    Resource.error(ResourceUtils.getString(R.string.oops_something_went_wrong))
                }
            } ?: Resource.error(ResourceUtils.getString(R.string.oops_something_went_wrong))
        } else {
            Resource.failure(null, "")
        }
    }
}
