/*
 * Shows a collection in a RecyclerView under a loading overlay. The adapter renders header cards
 * as title and subtitle text, and restaurants by name. Pages arrive through the repo's
 * collectionLD, which onPageLoaded sets together with the request type, and the fragment observes
 * it for its view's lifetime. addRestaurantItems turns a response's restaurants into rows.
 */
package com.application.zomato.collections.v14.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.brandreferral.view.CallbackObserver
import com.application.zomato.nitro.home.listfragment.rv.data.HomeSmallCardData
import com.library.zomato.ordering.bookmarks.data.CollectionApiResponseV2
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.commons.network.Resource
import com.zomato.lifecycle.LifecycleObserverUtils
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

/**
 * A restaurant collection: a header card and its restaurants, page by page.
 */
class CollectionDetailsFragment : Fragment() {

    /** One restaurant of the collection. */
    data class RestaurantItem(val name: String) : UniversalRvData

    class CollectionDetailsRepo {
        val collectionLD = MutableLiveData<Resource<CollectionApiResponseV2>>()
        /**
         * Holds the type passed with the latest page, and NORMAL before any page arrives.
         */
        private var requestType = RequestType.NORMAL

        fun getRequestType(): RequestType = requestType

        /** Publishes [page] as the answer to a request of [type]. */
        fun onPageLoaded(type: RequestType, page: Resource<CollectionApiResponseV2>) {
            // The type is stored before the value is set. setValue notifies active observers at
            // once, and they can then read the matching getRequestType.
            requestType = type
            collectionLD.value = page
        }
    }

    class CollectionDetailsViewModel : ViewModel() {
        /**
         * The repo lives as long as the view model, so the last page survives configuration
         * changes.
         */
        val repo = CollectionDetailsRepo()
    }

    /**
     * Header text is the title and subtitle on two lines; a null part gives an empty line.
     */
    val adapter = UniversalAdapter(listOf(
        TextRenderer(HomeSmallCardData::class.java) { "${it.title.orEmpty()}\n${it.subtitle.orEmpty()}" },
        TextRenderer(RestaurantItem::class.java) { it.name }
    ))
    /**
     * Set in onCreateView; reading it earlier throws.
     */
    lateinit var homeNitroOverlay: NitroOverlay
    /**
     * A getter, not a stored value: each read asks the provider, which returns the same instance
     * for this fragment.
     */
    val collectionDetailsViewModel: CollectionDetailsViewModel
        get() = ViewModelProvider(this)[CollectionDetailsViewModel::class.java]

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // The overlay is added after the list, so it draws on top of it.
        homeNitroOverlay = NitroOverlay(context)
        return FrameLayout(context).apply {
            addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                // The qualifier is needed because inside apply, a plain adapter would mean the
                // RecyclerView's own property.
                adapter = this@CollectionDetailsFragment.adapter
            })
            addView(homeNitroOverlay)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LifecycleObserverUtils.observe(collectionDetailsViewModel.repo.collectionLD, viewLifecycleOwner, CallbackObserver(this, 1))
    }

    private class TextRenderer<T : UniversalRvData>(type: Class<T>, private val text: (T) -> String) :
        BaseViewRenderer<T, RecyclerView.ViewHolder>(type) {
        override fun createViewHolder(parent: ViewGroup) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        /**
         * The cast holds because createViewHolder always makes the item view a TextView.
         */
        override fun bindView(item: T, holder: RecyclerView.ViewHolder) {
            (holder.itemView as TextView).text = text(item)
        }
    }

    companion object {
        /** Appends a row for each restaurant of [response] to [items]. */
        @JvmStatic
        fun addRestaurantItems(response: CollectionApiResponseV2, items: ArrayList<UniversalRvData>) {
            // A null list adds nothing. Otherwise each restaurant adds one row, in order, and
            // items is changed in place.
            response.restaurants?.forEach { items.add(RestaurantItem(it)) }
        }
    }
}
