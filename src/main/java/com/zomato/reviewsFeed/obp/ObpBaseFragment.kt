package com.zomato.reviewsFeed.obp

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.viewmodels.DispatchingObserver
import com.zomato.android.zcommons.overlay.NoContentView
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
        const val KEY_PAGE_TYPE = "page_type"
    }

    /** The loader over the list, and the list's adapter, once the page's views are built. */
    var loaderView: View? = null
    var adapter: UniversalAdapter? = null
    var noContentView: NoContentView? = null
    val handlerLazy = lazy { Handler(Looper.getMainLooper()) }

    /** The kind of page, from the arguments. */
    val pageType: String? get() = arguments?.getString(KEY_PAGE_TYPE) ?: "obp"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        adapter = UniversalAdapter(emptyList()).also { list.adapter = it }
        loaderView = ProgressBar(context)
        noContentView = NoContentView(context).apply { visibility = View.GONE }
        return FrameLayout(context).apply {
            addView(list)
            addView(loaderView)
            addView(noContentView)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rowsLD.observe(viewLifecycleOwner, DispatchingObserver(this, 24))
    }

    override fun onDestroyView() {
        if (handlerLazy.isInitialized()) handlerLazy.value.removeCallbacksAndMessages(null)
        loaderView = null
        adapter = null
        noContentView = null
        super.onDestroyView()
    }

    val restaurantLD = MutableLiveData<Resource<NewRestaurant>>()

    /** Loads the restaurant into [restaurantLD]; [retry] after an error loads it again. */
    var fetchRestaurant: ((MutableLiveData<Resource<NewRestaurant>>) -> Unit)? = null

    fun retry() {
        fetchRestaurant?.invoke(restaurantLD)
    }

    /** A Resource of the rows curated from each restaurant answer. */
    val rowsLD: LiveData<Any?> = Transformations.map(restaurantLD, CallbackDispatcher(this, 19))
}
