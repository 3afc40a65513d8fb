package com.zomato.reviewsFeed.obp

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.menucart.viewmodels.CallbackDispatcher
import com.zomato.commons.network.Resource
import com.zomato.lifecycle.Transformations
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.models.NewRestaurant
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * The ordering-by-photo restaurant list; [KEY_SOURCE_PAGE] in its arguments names the page that opened it.
 */
open class ObpBaseFragment : ObpDataCurator() {

    companion object {
        const val KEY_SOURCE_PAGE = "source_page"
    }

    /** The loader over the list, and the list's adapter, once the page's views are built. */
    var loaderView: View? = null
    var adapter: UniversalAdapter? = null

    val restaurantLD = MutableLiveData<Resource<NewRestaurant>>()

    /** Loads the restaurant into [restaurantLD]; [retry] after an error loads it again. */
    var fetchRestaurant: ((MutableLiveData<Resource<NewRestaurant>>) -> Unit)? = null

    fun retry() {
        fetchRestaurant?.invoke(restaurantLD)
    }

    /** A Resource of the rows curated from each restaurant answer. */
    val rowsLD: LiveData<Any?> = Transformations.map(restaurantLD, CallbackDispatcher(this, 19))
}
