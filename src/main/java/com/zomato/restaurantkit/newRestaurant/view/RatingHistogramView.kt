/*
 * Draws a restaurant's rating histogram as a vertical stack of rows, five stars at the top down to
 * one. Each row is a label and a coloured bar whose width is scaled to the largest count. load
 * fetches the Histogram over Retrofit and, on a body, posts setViewModel. setViewModel stores the
 * model, registers a change callback and binds at once. bind removes every row and builds them all
 * again.
 */
package com.zomato.restaurantkit.newRestaurant.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.restaurantkit.newRestaurant.data.Histogram
import com.zomato.restaurantkit.newRestaurant.data.RestaurantReviewsService
import com.zomato.restaurantkit.newRestaurant.viewmodel.RatingHistogramViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The restaurant page's rating histogram: one row per star, five down to one, with its count
 * drawn as a bar in that star's rating colour.
 */
class RatingHistogramView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    var viewModel: RatingHistogramViewModel? = null
        private set

    init {
        orientation = VERTICAL
    }

    /** Loads the histogram of restaurant [resId] from the server and shows it. */
    fun load(resId: Int) {
        RetrofitHelper.createService(RestaurantReviewsService::class.java, "restaurantkit")
            .getRatingHistogram(resId)
            .enqueue(object : Callback<Histogram> {
                override fun onResponse(call: Call<Histogram>, response: Response<Histogram>) {
                    // A response without a body is dropped, so the view keeps what it showed
                    // before.
                    val histogram = response.body() ?: return
                    // post queues the binding on the view's message queue instead of running it
                    // inside the callback.
                    post { setViewModel(RatingHistogramViewModel(histogram)) }
                }

                override fun onFailure(call: Call<Histogram>, t: Throwable) = Unit
            })
    }

    fun setViewModel(model: RatingHistogramViewModel) {
        viewModel = model
        // Later changes to the model rebuild the rows through this callback. The direct bind below
        // draws the current state.
        model.addOnChangeCallback { bind(model) }
        bind(model)
    }

    private fun bind(model: RatingHistogramViewModel) {
        removeAllViews()
        val histogram = model.histogram
        // The largest count sets the full bar width. coerceAtLeast(1) keeps the divisor non-zero
        // when all counts are 0, and every bar is then 0 px wide.
        val max = (1..5).maxOf { histogram.countFor(it) }.coerceAtLeast(1)
        // The full bar is 160 dp in pixels, for example 320 px at density 2.0.
        val barWidth = (160 * resources.displayMetrics.density).toInt()
        for (stars in 5 downTo 1) {
            val count = histogram.countFor(stars)
            val row = LinearLayout(context).apply { orientation = HORIZONTAL }
            row.addView(TextView(context).apply {
                // The label string gets the star number and that star's count as its two format
                // arguments.
                text = context.getString(R.string.rating_histogram_row, stars, count)
            })
            row.addView(View(context).apply {
                // ratingColors is indexed by stars - 1, so it needs five entries, with index 0 for
                // one star.
                setBackgroundColor(ContextCompat.getColor(context, model.ratingColors[stars - 1]))
            }, LayoutParams(barWidth * count / max, LayoutParams.MATCH_PARENT))
            addView(row)
        }
    }
}
