package com.application.zomato.activities.recentRestaurants

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.activities.recentRestaurants.provider.RestaurantListDataProvider
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.newRestaurant.view.ResMenuCartActivity
import com.zomato.commons.network.Resource

/**
 * A page listing restaurants from the app's API: the subclass names the list and gives its data provider. The
 * page shows the list's header and restaurants; an error shows a retry message.
 */
abstract class RestaurantListActivity : AppCompatActivity() {

    abstract fun createDataProvider(): RestaurantListDataProvider

    abstract fun getListKey(): String

    abstract fun getPageName(): String

    /** The page a restaurant opened from here was triggered from. */
    fun getTriggerPage(): String = getPageName()

    fun getTriggerIdentifier(): String = intent?.getStringExtra("trigger_identifier") ?: getListKey()

    lateinit var adapter: RestaurantListAdapter
    lateinit var dataProvider: RestaurantListDataProvider
    private lateinit var progress: ProgressBar
    private lateinit var message: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = RestaurantListAdapter(AdapterListener(this))
        progress = ProgressBar(this)
        message = TextView(this).apply {
            gravity = Gravity.CENTER
            setOnClickListener { dataProvider.load(getListKey()) }
        }
        setContentView(FrameLayout(this).apply {
            addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = this@RestaurantListActivity.adapter
            }, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            addView(progress, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            addView(message, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        })
        dataProvider = createDataProvider()
        dataProvider.restaurantListLiveData.observe(this) { showResource(it) }
        dataProvider.load(getListKey())
    }

    private fun showResource(resource: Resource<RestaurantListResponse>) {
        progress.visibility = if (resource.isLoading) View.VISIBLE else View.GONE
        val response = resource.data
        if (resource.isSuccess && response != null) {
            adapter.header = (response.header ?: RestaurantListHeader()).also { header ->
                header.listener = header.resId?.let { AdapterListener(this) }
            }
            adapter.setRestaurants(response.restaurants)
        }
        message.text = when {
            resource.isError -> getString(R.string.error_try_again)
            resource.isSuccess && response?.restaurants.isNullOrEmpty() -> response?.message
            else -> null
        }
        message.visibility = if (message.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::dataProvider.isInitialized) dataProvider.cancel()
    }

    /**
     * The list's link back to its page: a tap on a header about a restaurant opens that restaurant.
     */
    class AdapterListener(val activity: RestaurantListActivity) : RestaurantListHeader.Listener {
        override fun onHeaderClicked(data: HeaderClickData) {
            val resId = data.header.resId ?: return
            activity.startActivity(ResMenuCartActivity.newIntent(activity, null, resId, ResMenuInitModel.Flow.DINING, activity.getPageName()))
        }
    }
}
