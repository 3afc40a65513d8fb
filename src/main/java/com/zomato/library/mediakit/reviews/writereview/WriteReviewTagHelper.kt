/*
 * Connects the tag text box, the user search and the result list. Tag queries typed in the box go
 * to a dispatcher set in init. The repository reports back through onStart, onResults and onError,
 * which update isSearching, the adapter, the listener's count and the list's visibility, in that
 * order.
 */
package com.zomato.library.mediakit.reviews.writereview

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daldelia.quickdelivery.ui.screens.print.views.ViewCallbackDispatcher
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.mediakit.reviews.writereview.tag.NitroTagEditText
import com.zomato.library.mediakit.reviews.writereview.tag.TagItemViewHolder
import com.zomato.library.mediakit.reviews.writereview.tag.UserTagRepository

/**
 * Offers users to tag while a review is written in [editText]: the name typed after "@" is searched
 * on the server and the users found are listed in [resultsView] (hidden while there are none).
 */
class WriteReviewTagHelper(editText: NitroTagEditText, private val resultsView: RecyclerView, val tagListener: TagListener?) :
    UserTagRepository.Listener {

    interface TagListener {
        /**
         * Gets the number of users found, or 0 after a failed search.
         */
        fun onTagResultsCount(count: Int)
    }

    /**
     * Shows each user found as a plain TextView holding the user's name.
     */
    class UserTagAdapter : RecyclerView.Adapter<TagItemViewHolder>() {
        private val users = ArrayList<UserTagRepository.TagUser>()

        /**
         * Copies the users into its own list and rebinds every row, so later changes to the
         * caller's list don't show.
         */
        fun setData(data: List<UserTagRepository.TagUser>) {
            users.clear()
            users.addAll(data)
            notifyDataSetChanged()
        }

        fun clearData() = setData(emptyList())

        override fun getItemCount() = users.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TagItemViewHolder(TextView(parent.context))

        /**
         * The cast holds because onCreateViewHolder only ever makes TextViews.
         */
        override fun onBindViewHolder(holder: TagItemViewHolder, position: Int) {
            (holder.itemView as TextView).text = users[position].name
        }
    }

    val repo = UserTagRepository(RetrofitHelper.createService(UserTagRepository.Service::class.java, "mediakit"), this)
    val adapter = UserTagAdapter()
    /**
     * True from onStart until onResults or onError.
     */
    var isSearching = false
        private set

    init {
        resultsView.adapter = adapter
        editText.tagQueryListener = ViewCallbackDispatcher(this, 0)
    }

    override fun onStart() {
        isSearching = true
    }

    override fun onResults(users: List<UserTagRepository.TagUser>) {
        isSearching = false
        // The adapter is filled before refreshViews runs, because refreshViews reads its item
        // count; an empty result hides the list.
        adapter.setData(users)
        tagListener?.onTagResultsCount(users.size)
        refreshViews()
    }

    override fun onError() {
        isSearching = false
        adapter.clearData()
        tagListener?.onTagResultsCount(0)
        refreshViews()
    }

    fun refreshViews() {
        // GONE rather than INVISIBLE, so an empty list takes up no space.
        resultsView.visibility = if (adapter.itemCount > 0) View.VISIBLE else View.GONE
    }
}
